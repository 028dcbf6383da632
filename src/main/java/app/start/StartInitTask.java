package app.start;

import app.analytics.RemoteUtil;

import async.CoroutineScope;

import core.Unit;

import coroutines.Continuation2;

import functions.Function2;

import intrinsics.ErrorLogger;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

/**
 * Launched from StartInitCoroutine after the source logging, whatever the intent held; it only
 * loads the popup config.
 */
@DebugMetadata(c = "com.elrolix.cleanboost.modules.start.StartActivity$createInit$1$1", f = "StartActivity.kt", l = {}, m = "invokeSuspend")
public final class StartInitTask extends SuspendLambda implements Function2 {
    public StartInitTask(Continuation2<? super StartInitTask> continuation) {
        super(continuation);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // The scope argument is ignored, since the body never uses it.
        return (Continuation2<Unit>) (Continuation2) new StartInitTask((Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartInitTask) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorLogger.throwOnFailure(obj);

        // Reads the INSTANCE field before the static call; this has no other effect here.
        RemoteUtil.INSTANCE.getClass();
        RemoteUtil.loadPopConfig();

        return Unit.INSTANCE;
    }
}
