/*
 * Polls every 10 ms until the activity reports isReady, then shows the ad; dismissing it navigates
 * to main.
 */
package app.wifi

import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.delay

suspend fun showAd(wifiSecurityActivity: WifiSecurityActivity, ad: AdWrapper) {
    while (!wifiSecurityActivity.isReady) {
        delay(10L)
    }

    ad.show(wifiSecurityActivity, ShowAdCallback(wifiSecurityActivity))
}
