/*
 * A coroutine body that starts one native ad load and returns at once without suspending. The
 * load's outcome reaches the caller later, through TpNativeAdListener resuming the outer
 * continuation, not through this coroutine's own completion. invoke builds a fresh instance
 * through create and runs it, so each launch gets its own TPNative.
 */
package app.ads;

import com.tradplus.ads.open.nativead.TPNative;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadTpNav$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpNativeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // The caller's continuation, passed on to the listener. It is separate from the completion
    // that SuspendLambda holds.
    public final Continuation<Boolean> continuation;
    public final AdWrapper wrapper;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was started with a failure result.
        ResultKt.throwOnFailure(result);
        TPNative nativeAd = new TPNative(util.AppUtils.getApp(), this.wrapper.adConfig.unit);
        // The scene id is set as the ad scenario before loading. TpInterShower passes the same
        // token when showing.
        nativeAd.entryAdScenario(this.wrapper.getSceneId());
        // The listener must be attached before loadAd so that no load callback is missed.
        nativeAd.setAdListener(new TpNativeAdListener(this.wrapper, this.continuation, nativeAd));
        nativeAd.loadAd();
        return Unit.INSTANCE;
    }

    public TpNativeLoader(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super TpNativeLoader> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TpNativeLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpNativeLoader(this.wrapper, this.continuation, (Continuation) completion);
    }
}
