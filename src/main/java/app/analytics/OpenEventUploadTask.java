/*
 * Coroutine body that sends the app-open report: the common device body with an empty JSON object
 * under "kevin". invoke runs a fresh copy from create. invokeSuspend refreshes IP info, builds the
 * URL and request through EventReporter, and enqueues the request with OpenEventCallback. The
 * failure callback, a RetryTask when started from OpenEventTask, runs if building throws or the
 * call fails. OpenEventCallback logs session_s on status 200.
 */
package app.analytics;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Call;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadOpenEvent$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class OpenEventUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> onFailure;
    public Object scope;

    public OpenEventUploadTask(Function0<Unit> callback, Continuation continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.onFailure = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenEventUploadTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        OpenEventUploadTask task = new OpenEventUploadTask(this.onFailure, (Continuation) completion);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function0<Unit> onFailure = this.onFailure;
        kotlin.ResultKt.throwOnFailure(result);
        Object outcome;
        try {
            EventReporter eventReporter = EventReporter.instance;
            EventReporter.fetchIpInfo(eventReporter);
            // put returns the same object, so toString serialises the whole device body with the
            // added empty object.
            String body = EventReporter.commonInfoBody(eventReporter)
                    .put("kevin", new JSONObject()).toString();
            okhttp3.HttpUrl url = EventReporter.buildUrl(eventReporter);
            url.url().toString();
            Request request = EventReporter.buildRequest(eventReporter, url, body);
            // enqueue returns at once, and the success or failure path runs later in
            // OpenEventCallback.
            EventReporter.client.newCall(request).enqueue(new OpenEventCallback(onFailure));
            outcome = Unit.INSTANCE;
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        // A throw anywhere in the try, fetchIpInfo included, calls onFailure once here instead of
        // failing the coroutine.
        if (outcome instanceof Result.Failure) {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
