/*
 * Coroutine body that starts loading a TradPlus splash ad for the wrapper's ad unit and hands the
 * outcome to a waiting continuation. invokeSuspend builds the TPSplash with the application
 * context, attaches a TpOpenAdListener that holds the continuation, and starts the load. It
 * returns at once; the listener later resumes the continuation with true on a load or false on a
 * failure. invoke and create copy the wrapper and continuation into a fresh instance.
 */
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
    // This is the caller's Boolean continuation that the listener resumes, separate from the
    // completion this coroutine body itself runs under.
    public final Continuation<Boolean> continuation;
    public final AdWrapper wrapper;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TPSplash splash = new TPSplash(util.AppUtils.getApp(), this.wrapper.adConfig.unit);
        // The listener is attached before loadAd so that the load outcome is delivered to it.
        splash.setAdListener(new TpOpenAdListener(this.wrapper, this.continuation, splash));
        splash.loadAd(null);
        return Unit.INSTANCE;
    }

    public TpOpenLoader(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super TpOpenLoader> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TpOpenLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpOpenLoader(this.wrapper, this.continuation, (Continuation) completion);
    }
}
