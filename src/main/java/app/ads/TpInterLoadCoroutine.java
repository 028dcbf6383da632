/*
 * Coroutine body that creates a TradPlus interstitial for the wrapper's configured unit, enters
 * its ad scenario, attaches a TpInterAdListener and starts the load, returning Unit without
 * waiting. The caller's continuation travels to the listener, which resumes it with the load
 * outcome. create() copies the wrapper and continuation into a fresh instance, and invoke() runs
 * it.
 */
package app.ads;

import util.AppUtils;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadTpInter$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpInterLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdWrapper wrapper;
    // Owned by the caller awaiting the load; only the listener resumes it.
    public final Continuation<Boolean> continuation;

    public TpInterLoadCoroutine(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super TpInterLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpInterLoadCoroutine(this.wrapper, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TpInterLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdWrapper wrapper = this.wrapper;
        // A new TPInterstitial is built for each load, so each listener is bound to its own ad
        // instance.
        TPInterstitial interstitial = new TPInterstitial(AppUtils.getApp(), wrapper.adConfig.unit, false);
        // The scenario is entered from getSceneId() before the listener is set and the load
        // starts.
        interstitial.entryAdScenario(wrapper.getSceneId());
        // The listener gets the same instance so it can store it on the wrapper once loading
        // succeeds.
        interstitial.setAdListener(new TpInterAdListener(wrapper, interstitial, this.continuation));
        interstitial.loadAd();
        return Unit.INSTANCE;
    }
}
