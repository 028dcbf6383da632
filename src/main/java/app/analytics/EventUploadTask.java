/*
 * Coroutine body that sends one named event, with optional parameters, to the reporting server.
 * invoke runs a fresh copy made by create. invokeSuspend refreshes IP info through EventReporter
 * and adds the event name under "nucleant" in the common device body. When params is non-null, it
 * nests params under a key equal to the event name. The request is enqueued on the shared OkHttp
 * client. The failure callback runs if building throws, or through EventUploadCallback if the call
 * fails.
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

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadEvent$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class EventUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    public final Function0<Unit> onFailure;
    public final JSONObject params;
    public Object scope;

    public EventUploadTask(String eventName, JSONObject params,
            Function0<Unit> callback, Continuation continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.eventName = eventName;
        this.params = params;
        this.onFailure = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EventUploadTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EventUploadTask task = new EventUploadTask(this.eventName, this.params,
                this.onFailure, (Continuation) completion);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function0<Unit> onFailure = this.onFailure;
        // A failure the coroutine was resumed with is rethrown before any upload work.
        kotlin.ResultKt.throwOnFailure(result);
        String eventName = this.eventName;
        Object outcome;
        try {
            EventReporter eventReporter = EventReporter.instance;
            // Called inside the try, so an exception here also leads to onFailure.
            EventReporter.fetchIpInfo(eventReporter);
            JSONObject deviceInfo = EventReporter.commonInfoBody(eventReporter).put("nucleant", eventName);
            JSONObject params = this.params;
            // Null params sends only the name. For example, event "open" with {"a":"1"} adds
            // "nucleant":"open" and "open":{"a":"1"}. An event named "nucleant" would replace its
            // own name entry with params.
            if (params != null) {
                deviceInfo.put(eventName, params);
            }
            String common = deviceInfo.toString();
            okhttp3.HttpUrl url = EventReporter.buildUrl(eventReporter);
            url.url().toString();
            Request request = EventReporter.buildRequest(eventReporter, url, common);
            // enqueue returns immediately, and network failures reach onFailure later through
            // EventUploadCallback.
            EventReporter.client.newCall(request).enqueue(new EventUploadCallback(onFailure));
            outcome = Unit.INSTANCE;
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        // Only a throw inside the try triggers onFailure here, and it does so once.
        if (outcome instanceof Result.Failure) {
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
