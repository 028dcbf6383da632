// Stand-in for Firebase Crashlytics's internal CrashlyticsOriginAnalyticsEventLogger, which no registry serves; only the members
// first-commit files call.
package w6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps each event it is given for its analytics connector. */
public final class e_2 implements a_2 {
    public final r6.a_2 connector;
    public final List<Bundle> events = new ArrayList<>();

    public e_2(r6.a_2 connector) {
        this.connector = connector;
    }

    @Override
    public final synchronized void logEvent(Bundle params) {
        // The SDK's logger passes the event to the connector with the Crashlytics origin; this
        // stub only keeps it in events.
        events.add(params);
    }
}
