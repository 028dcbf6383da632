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
    public final Continuation<Boolean> continuation;

    public AdmobNativeLoadCoroutine(AdWrapper nativeAdController, Continuation<? super Boolean> continuation, Continuation<? super AdmobNativeLoadCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.wrapper = nativeAdController;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdmobNativeLoadCoroutine coroutine = new AdmobNativeLoadCoroutine(this.wrapper, this.continuation, (Continuation) continuation);
        // invokeSuspend casts this back to CoroutineScope, so create() must receive a
        // CoroutineScope.
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdmobNativeLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AdWrapper nativeAdController = this.wrapper;
        Continuation<Boolean> continuation = this.continuation;
        // AdmobNativeLoadListener reports success. AdmobNativeAdListener reports failure, clicks,
        // closing and impressions. Both resume the same continuation.
        AdLoader build = new AdLoader.Builder(AppUtils.getApp(), nativeAdController.adConfig.unit).forNativeAd(new AdmobNativeLoadListener(nativeAdController, coroutineScope, continuation)).withAdListener(new AdmobNativeAdListener(nativeAdController, continuation)).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).build()).build();
        // Returns right after loadAd; the result arrives only through the two listeners.
        build.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
