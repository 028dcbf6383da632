/*
 * Coroutine body that starts an AdMob interstitial load for the wrapper's configured unit and
 * hands the result to AdmobInterLoadCallback. It returns Unit at once without suspending. The
 * Boolean outcome arrives later through the captured continuation, not through this coroutine's
 * own completion. create() copies the wrapper and continuation into a fresh instance, and invoke()
 * runs that instance's invokeSuspend.
 */
package app.ads;

import util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadAdmobInter$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AdmobInterLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdWrapper wrapper;
    // The outer caller's continuation, passed on to the callback; it is separate from the
    // completion given to super.
    public final Continuation<Boolean> continuation;

    public AdmobInterLoadCoroutine(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super AdmobInterLoadCoroutine> completion) {
        // Arity 2 matches the Function2 (scope, completion) shape this lambda implements.
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdmobInterLoadCoroutine(this.wrapper, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdmobInterLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any load starts.
        ResultKt.throwOnFailure(result);
        // The request is built with no options; adConfig.unit selects the ad unit and
        // AppUtils.getApp() supplies the context.
        InterstitialAd.load(AppUtils.getApp(), this.wrapper.adConfig.unit, new AdRequest.Builder().build(), new AdmobInterLoadCallback(this.wrapper, this.continuation));
        return Unit.INSTANCE;
    }
}
