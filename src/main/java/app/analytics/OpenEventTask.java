/*
 * Coroutine body that starts the open-event report. It fetches the ad id through EventReporter,
 * then launches OpenEventUploadTask on GlobalScope with a RetryTask of count 10 as its failure
 * callback. It returns without waiting for the upload. create ignores the scope value because this
 * task holds no state.
 */
package app.analytics;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadOpen$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class OpenEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public OpenEventTask(Continuation continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenEventTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpenEventTask(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown before anything is fetched.
        kotlin.ResultKt.throwOnFailure(result);
        EventReporter eventReporter = EventReporter.instance;
        // Called in this coroutine before the launch below.
        EventReporter.fetchAdId(eventReporter);
        // 10 is the count handed to UploadOpenEventJob when the first upload fails. RetryTask does
        // nothing once the count is not positive.
        RetryTask retryTask = new RetryTask(10);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenEventUploadTask(retryTask, null));
        return Unit.INSTANCE;
    }
}
