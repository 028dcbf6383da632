/*
 * Coroutine body that builds an AdMob AdLoader for a native ad, starts loading it, then returns
 * Unit without suspending. Two listeners share the caller's continuation. AdmobNativeLoadListener
 * resumes it with true when the native ad arrives. AdmobNativeAdListener resumes it with false on
 * failure and forwards clicks, impressions and closes. create() stores the receiver scope so
 * invokeSuspend can pass it to the success listener.
 */
package app.ads;

import util.AppUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadAdmobNav$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AdmobNativeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope handed over by create()
    public Object scope;
    public final AdWrapper wrapper;
    // The caller's continuation, shared by both listeners built in invokeSuspend.
    public final Continuation<Boolean> continuation;

    public AdmobNativeLoadCoroutine(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super AdmobNativeLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AdmobNativeLoadCoroutine coroutine = new AdmobNativeLoadCoroutine(this.wrapper, this.continuation, (Continuation) completion);
        // Only create() sets scope; without this step the scope read in invokeSuspend would be
        // null.
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdmobNativeLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast relies on invoke() having passed a CoroutineScope into create().
        CoroutineScope scope = (CoroutineScope) this.scope;
        AdWrapper wrapper = this.wrapper;
        Continuation<Boolean> continuation = this.continuation;
        AdLoader build = new AdLoader.Builder(AppUtils.getApp(), wrapper.adConfig.unit).forNativeAd(new AdmobNativeLoadListener(wrapper, scope, continuation)).withAdListener(new AdmobNativeAdListener(wrapper, continuation)).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).build()).build();
        // Loading starts with an empty request, and results reach the two listeners registered on
        // the builder.
        build.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
