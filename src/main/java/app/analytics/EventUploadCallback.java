/*
 * OkHttp callback for a named-event upload. An IOException runs the supplied callback once. A
 * response of any status is just closed.
 */
package app.analytics;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;
import kotlin.Unit;

public final class EventUploadCallback implements Callback {

    public final Function0<Unit> callback;

    public EventUploadCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException ex) {
        ex.getMessage();
        this.callback.invoke();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
