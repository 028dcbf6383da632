package app.analytics;

import java.io.IOException;

import ab.Function0;
import mb.Callback;
import mb.Response;
import qb.RealCall;
import ra.Unit;

public final class OpenEventCallback implements Callback {

    public final Function0<Unit> callback;

    public OpenEventCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(RealCall call, IOException ex) {
        ex.getMessage();
        this.callback.invoke();
    }

    @Override
    public final void onResponse(RealCall realCall, Response response) {
        // session_s is logged only when response.e equals 200; any other value does nothing.
        if (response.e == 200) {
            ra.h_2 analyticsLazy = AnalyticsTracker.analyticsLazy;
            AnalyticsTracker.logEventWithParams("session_s", sa.n_2.b);
        }
    }
}
