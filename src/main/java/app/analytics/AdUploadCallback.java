package app.analytics;

import java.io.IOException;

import ab.Function0;
import mb.Callback;
import mb.Response;
import qb.RealCall;
import ra.Unit;

/**
 * Only transport failures call back; onResponse ignores the status, so error responses count as
 * delivered.
 */
public final class AdUploadCallback implements Callback {

    public final Function0<Unit> callback;

    public AdUploadCallback(Function0<Unit> callback) {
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
