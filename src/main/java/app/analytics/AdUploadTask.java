/*
 * Coroutine body that sends one ad event to the reporting server. invoke builds a fresh task
 * through create, which copies the eight strings and the failure callback, and then runs
 * invokeSuspend with Unit. invokeSuspend loads IP info through EventReporter and nests an ad
 * object inside the common device body. It then enqueues a request on the shared OkHttp client.
 * The failure callback runs if building or enqueuing throws, or later through AdUploadCallback if
 * the network call itself fails.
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

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$uploadAd$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class AdUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String adId;
    public final String adPlacement;
    public final String adType;
    public final String adUnit;
    public final String action;
    public final String extra;
    public final String network;
    public final Function0<Unit> onFailure;
    public final String status;
    public Object scope;

    public AdUploadTask(String adType, String adNetwork, String adPlacement, String adUnit,
            String action, String adId, String status, String extra,
            Function0<Unit> callback, Continuation continuation) {
        // Arity 2 matches the two-argument invoke(scope, completion) this class implements.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.adType = adType;
        this.network = adNetwork;
        this.adPlacement = adPlacement;
        this.adUnit = adUnit;
        this.action = action;
        this.adId = adId;
        this.status = status;
        this.extra = extra;
        this.onFailure = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run works on a new copy from create, so a run never changes this instance's fields.
        // scope must be a CoroutineScope or the cast throws.
        return ((AdUploadTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AdUploadTask task = new AdUploadTask(
                this.adType, this.network, this.adPlacement,
                this.adUnit, this.action, this.adId,
                this.status, this.extra, this.onFailure, (Continuation) completion);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function0<Unit> onFailure = this.onFailure;
        // Rethrows if the coroutine was resumed with a failure, so no upload is attempted in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        String adType = this.adType;
        String network = this.network;
        String adPlacement = this.adPlacement;
        String adUnit = this.adUnit;
        String action = this.action;
        String adId = this.adId;
        String status = this.status;
        String extra = this.extra;
        Object outcome;
        try {
            EventReporter eventReporter = EventReporter.instance;
            // Runs inside the try, so any exception it throws also ends in onFailure.
            EventReporter.fetchIpInfo(eventReporter);
            JSONObject deviceInfo = EventReporter.commonInfoBody(eventReporter);
            JSONObject adInfo = EventReporter.buildCommonInfo(eventReporter, adType, network, adPlacement, adUnit, action, adId, status, extra);
            // JSONObject.put returns the same object, so body is the whole device body with the ad
            // object nested under "tachinid".
            String body = deviceInfo.put("tachinid", adInfo).toString();
            okhttp3.HttpUrl url = EventReporter.buildUrl(eventReporter);
            url.url().toString();
            Request request = EventReporter.buildRequest(eventReporter, url, body);
            // enqueue returns at once and the result arrives later via AdUploadCallback. outcome
            // is Unit here even if the request fails afterwards.
            EventReporter.client.newCall(request).enqueue(new AdUploadCallback(onFailure));
            outcome = Unit.INSTANCE;
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        if (outcome instanceof Result.Failure) {
            onFailure.invoke();
        }
        // Unit is returned whatever happened, so the coroutine does not complete exceptionally
        // once past the first check.
        return Unit.INSTANCE;
    }
}
