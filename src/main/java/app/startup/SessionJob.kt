/*
 * Endless coroutine: logs sess_start with no parameters, then waits 3,600,000 ms. Cancelling it
 * during the wait stops it.
 */
package app.startup

import app.analytics.AnalyticsTracker
import kotlinx.coroutines.delay

// Logs a session start once an hour.
suspend fun sessionJob() {
    while (true) {
        // The value is unused; analyticsLazy is read before every logged event.
        val data = AnalyticsTracker.analyticsLazy
        AnalyticsTracker.logEventWithParams("sess_start", emptyMap<String, Any>())

        delay(3600000)
    }
}
