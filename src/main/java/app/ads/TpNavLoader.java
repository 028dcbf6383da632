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
public final class TpNavLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation<Boolean> continuation;
    public final AdWrapper wrapper;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TPNative tPNative = new TPNative(util.AppUtils.getApp(), this.wrapper.adConfig.unit);
        // The nav token is set as the ad scenario before loading. TpInterShower passes the same
        // token when showing.
        tPNative.entryAdScenario(this.wrapper.getNavToken());
        // The listener must be attached before loadAd so that no load callback is missed.
        tPNative.setAdListener(new TpNativeAdListener(this.wrapper, this.continuation, tPNative));
        tPNative.loadAd();
        return Unit.INSTANCE;
    }

    public TpNavLoader(AdWrapper adWrapper, Continuation<? super Boolean> continuation, Continuation<? super TpNavLoader> continuation2) {
        super(2, (Continuation) continuation2);
        this.wrapper = adWrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TpNavLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new TpNavLoader(this.wrapper, this.continuation, (Continuation) continuation2);
    }
}
