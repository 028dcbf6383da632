/*
 * Waits in 10 ms steps for isReady, then shows the ad; dismissal opens the scan result.
 */
package app.wifi

import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.delay

suspend fun showScanAd(activity: WifiSecurityActivity, ad: AdWrapper) {
    while (!activity.isReady) {
        delay(10L)
    }
    ad.show(activity, ShowScanAdCallback(activity))
}
