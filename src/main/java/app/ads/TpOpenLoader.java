package app.ads;

import com.tradplus.ads.open.splash.TPSplash;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadTpOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpOpenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation<Boolean> continuation;
    public final AdWrapper wrapper;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TPSplash tPSplash = new TPSplash(util.AppUtils.getApp(), this.wrapper.adConfig.unit);
        // The listener is set before loadAd so that no load callback is lost.
        tPSplash.setAdListener(new TpOpenAdListener(this.wrapper, this.continuation, tPSplash));
        // The load is started with a null argument.
        tPSplash.loadAd(null);
        return Unit.INSTANCE;
    }

    public TpOpenLoader(AdWrapper adWrapper, Continuation<? super Boolean> continuation, Continuation<? super TpOpenLoader> continuation2) {
        super(2, (Continuation) continuation2);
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
