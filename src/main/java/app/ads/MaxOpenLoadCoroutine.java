/*
 * Coroutine body that creates an AppLovin MAX app-open ad for the wrapper's configured unit,
 * attaches a MaxOpenAdListener and starts the load, returning Unit without waiting. The outcome
 * reaches the caller later through the captured continuation, which the listener resumes. create()
 * copies the wrapper and continuation into a fresh instance, and invoke() runs it.
 */
package app.ads;

import com.applovin.mediation.ads.MaxAppOpenAd;
import util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadMaxOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class MaxOpenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdWrapper wrapper;
    // The caller's continuation; it is passed to the listener and not resumed by this coroutine.
    public final Continuation<Boolean> continuation;

    public MaxOpenLoadCoroutine(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super MaxOpenLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MaxOpenLoadCoroutine(this.wrapper, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaxOpenLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdWrapper wrapper = this.wrapper;
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(wrapper.adConfig.unit, AppUtils.getApp());
        // The listener is set before loadAd() so the load callbacks have a receiver, and it gets
        // the ad itself so it can store it on success.
        appOpenAd.setListener(new MaxOpenAdListener(wrapper, appOpenAd, this.continuation));
        appOpenAd.loadAd();
        return Unit.INSTANCE;
    }
}
