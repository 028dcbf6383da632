package app.ads;

import com.tradplus.ads.open.splash.TPSplash;

import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import functions.Function2;
import runtime.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadTpOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpOpenLoader extends SuspendLambda implements Function2 {
    public final Continuation<Boolean> continuation;
    public final AdWrapper wrapper;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TPSplash tPSplash = new TPSplash(com.facebook.appevents.o_2.e(), this.wrapper.adConfig.unitId);
        // The listener is set before loadAd so that no load callback is lost.
        tPSplash.setAdListener(new TpOpenAdListener(this.wrapper, this.continuation, tPSplash));
        // The load is started with a null argument.
        tPSplash.loadAd(null);
        return Unit.INSTANCE;
    }

    public TpOpenLoader(AdWrapper adWrapper, Continuation<? super Boolean> continuation, Continuation<? super TpOpenLoader> continuation2) {
        super(continuation2);
        this.wrapper = adWrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TpOpenLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new TpOpenLoader(this.wrapper, this.continuation, (Continuation) continuation2);
    }
}
