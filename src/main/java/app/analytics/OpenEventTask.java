package app.analytics;

import ab.Function2;
import jb.CoroutineScope;
import ra.Unit;
import coroutines.Continuation;
import wa.DebugMetadata;
import wa.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadOpen$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class OpenEventTask extends SuspendLambda implements Function2 {
    public OpenEventTask(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenEventTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.u_2.A(obj);
        EventReporter eventReporter = EventReporter.instance;
        // The ad id is fetched first, then the open upload starts with RetryTask(10) as its
        // failure callback, so the first failure starts retries from 10.
        EventReporter.fetchAdId(eventReporter);
        RetryTask retryTask = new RetryTask(10);
        androidx.appcompat.widget.n_2.e(jb.p0_2.b, null, new OpenEventUploadTask(retryTask, null), 3);
        return Unit.INSTANCE;
    }
}
