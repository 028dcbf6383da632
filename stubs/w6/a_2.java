// Stand-in for Firebase Crashlytics's internal analytics event logger, which no registry serves; only the members
// first-commit files call.
package w6;

import android.os.Bundle;

/**
 * Probably Crashlytics's AnalyticsEventLogger: logEvent is its logEvent(name, params), with the
 * event name the shrinker folded in.
 */
public interface a_2 {
    void logEvent(Bundle params);
}
