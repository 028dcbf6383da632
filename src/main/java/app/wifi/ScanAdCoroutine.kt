/*
 * Suspends in 10 ms steps until isReady, which BaseActivity keeps true between onResume and
 * onPause, then calls finishWithResult.
 */
package app.wifi

import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.delay

// After a successful scan with no ad shown (or once it closed): waits until ready, then the result.
suspend fun showScanResult(activity: WifiSecurityActivity) {
    while (!activity.isReady) {
        delay(10L)
    }
    activity.finishWithResult("")
}
