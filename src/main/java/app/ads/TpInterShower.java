package app.ads;

import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.util.HashMap;

import base.BaseActivity;
import app.cleaner.model.AdPlace;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$showTpInter$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpInterShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPInterstitial $ins;
    public final AdWrapper this$0;
    public final BaseActivity<?> this$1;

    public TpInterShower(TPInterstitial tPInterstitial, BaseActivity<?> baseActivity, AdWrapper adWrapper, Continuation<? super TpInterShower> continuation2) {
        super(2, (Continuation) continuation2);
        this.$ins = tPInterstitial;
        this.this$1 = baseActivity;
        this.this$0 = adWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TpInterShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new TpInterShower(this.$ins, this.this$1, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If the ad is not ready, nothing is shown and the wrapper is told of the failure. Unlike
        // a show failure, this path does not evict the cache.
        if (this.$ins.isReady()) {
            HashMap<AdPlace, AdShowListener> slots = AdWrapper.listeners;
            this.$ins.showAd(this.this$1, this.this$0.getNavToken());
        } else {
            HashMap<AdPlace, AdShowListener> slots = AdWrapper.listeners;
            this.this$0.notifyFailure();
        }
        return Unit.INSTANCE;
    }
}
