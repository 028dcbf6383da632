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
    public final Continuation<Boolean> continuation;

    public TpInterLoadCoroutine(AdWrapper nativeAdController, Continuation<? super Boolean> continuation, Continuation<? super TpInterLoadCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.wrapper = nativeAdController;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TpInterLoadCoroutine(this.wrapper, this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TpInterLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdWrapper nativeAdController = this.wrapper;
        TPInterstitial tPInterstitial = new TPInterstitial(AppUtils.getApp(), nativeAdController.adConfig.unit, false);
        // The scenario is entered from getNavToken() before the listener is set and the load
        // starts.
        tPInterstitial.entryAdScenario(nativeAdController.getNavToken());
        // The listener must be set before loadAd(); otherwise the result is missed and the caller
        // never resumes.
        tPInterstitial.setAdListener(new TpInterAdListener(nativeAdController, tPInterstitial, this.continuation));
        tPInterstitial.loadAd();
        return Unit.INSTANCE;
    }
}
