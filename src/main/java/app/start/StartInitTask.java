/*
 * Coroutine body launched by StartInitCoroutine that loads the popup configuration through
 * RemoteUtil and then finishes. It keeps no state and has no suspension points, so it completes in
 * a single invokeSuspend call.
 */
package app.start;

import app.analytics.RemoteUtil;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.start.StartActivity$createInit$1$1", f = "StartActivity.kt", l = {}, m = "invokeSuspend")
public final class StartInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public StartInitTask(Continuation<? super StartInitTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored, since the body never uses it.
        return (Continuation<Unit>) (Continuation) new StartInitTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartInitTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any loading starts.
        ResultKt.throwOnFailure(result);

        RemoteUtil.INSTANCE.getClass();
        RemoteUtil.loadPopConfig();

        return Unit.INSTANCE;
    }
}
