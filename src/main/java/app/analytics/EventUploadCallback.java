package app.analytics;

import java.io.IOException;

import ab.Function0;
import mb.Callback;
import mb.Response;
import qb.RealCall;
import ra.Unit;

/**
 * Only transport failures call back; any HTTP response, error codes included, is ignored.
 */
public final class EventUploadCallback implements Callback {

    public final Function0<Unit> callback;

    public EventUploadCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(RealCall call, IOException ex) {
        ex.getMessage();
        this.callback.invoke();
    }

    @Override
    public final void onResponse(RealCall realCall, Response response) {
    }
}
