package app.analytics;

import org.json.JSONObject;

import ab.Function0;
import ab.Function2;
import jb.CoroutineScope;
import mb.Request;
import qb.RealCall;
import ra.Result;
import ra.Unit;
import coroutines.Continuation;
import wa.DebugMetadata;
import wa.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadOpenEvent$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class OpenEventUploadTask extends SuspendLambda implements Function2 {

    public final Function0<Unit> onFailure;
    public Object scope;

    public OpenEventUploadTask(Function0<Unit> callback, Continuation continuation) {
        super(continuation);
        this.onFailure = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventUploadTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OpenEventUploadTask task = new OpenEventUploadTask(this.onFailure, (Continuation) continuation);
        task.scope = obj;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function0<Unit> onFailure = this.onFailure;
        bb.u_2.A(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Object result;
        try {
            EventReporter eventReporter = EventReporter.instance;
            EventReporter.fetchIpInfo(eventReporter);
            // The open event is the common body with an empty object under kevin.
            String body = EventReporter.commonInfoBody(eventReporter)
                    .put("kevin", new JSONObject()).toString();
            mb.q_2 url = EventReporter.buildUrl(eventReporter);
            url.h().toString();
            Request request = EventReporter.buildRequest(eventReporter, url, body);
            // Non-200 responses trigger neither a retry nor the session log; only an IOException
            // invokes onFailure.
            new RealCall(EventReporter.client, request, false).enqueue(new OpenEventCallback(onFailure));
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = bb.u_2.j(t);
        }
        // Errors before enqueue invoke onFailure once, which hands off to the retry path.
        if (Result.a(result) != null) {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
