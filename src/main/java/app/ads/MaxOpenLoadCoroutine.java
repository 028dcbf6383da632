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
    public final Continuation<Boolean> continuation;

    public MaxOpenLoadCoroutine(AdWrapper nativeAdController, Continuation<? super Boolean> continuation, Continuation<? super MaxOpenLoadCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.wrapper = nativeAdController;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MaxOpenLoadCoroutine(this.wrapper, this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaxOpenLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdWrapper nativeAdController = this.wrapper;
        // A new MaxAppOpenAd is made on every run. The listener keeps this instance so it can be
        // stored on success.
        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(nativeAdController.adConfig.unit, AppUtils.getApp());
        // The listener must be set before loadAd(); otherwise the result has no receiver and the
        // caller never resumes.
        maxAppOpenAd.setListener(new MaxOpenAdListener(nativeAdController, maxAppOpenAd, this.continuation));
        maxAppOpenAd.loadAd();
        return Unit.INSTANCE;
    }
}
