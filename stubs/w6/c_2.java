// Stand-in for Firebase Crashlytics's internal BlockingAnalyticsEventLogger, which no registry serves; only the members
// first-commit files call.
package w6;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/** Hands each event on to the logger it wraps. */
public final class c_2 implements a_2 {
    public final a_2 logger;
    public final TimeUnit timeUnit;

    public c_2(a_2 logger, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeUnit = timeUnit;
    }

    @Override
    public final void logEvent(Bundle params) {
        // Returns at once and ignores timeUnit, where the SDK's blocking logger waits up to its
        // timeout for the event to come back.
        logger.logEvent(params);
    }
}
