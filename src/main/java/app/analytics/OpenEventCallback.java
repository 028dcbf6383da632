/*
 * Callback for the open-event upload. A network failure runs the supplied callback, which
 * OpenEventTask sets up as a RetryTask. A response is closed after an optional session_s log.
 */
package app.analytics;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;
import kotlin.Unit;

public final class OpenEventCallback implements Callback {

    public final Function0<Unit> callback;

    public OpenEventCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException ex) {
        ex.getMessage();
        this.callback.invoke();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // session_s is logged only when response.code() equals 200; any other value does nothing.
        if (response.code() == 200) {
            // Logging through logEventWithParams with an empty map also sends session_s to
            // EventReporter.sendEvent with an empty JSON object.
            AnalyticsTracker.logEventWithParams("session_s", kotlin.collections.MapsKt.emptyMap());
        }
        response.close();
    }
}
