package app.wifi

import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.delay

suspend fun showAd(wifiSecurityActivity: WifiSecurityActivity, nativeAdController: AdWrapper) {
    // Polls every 10 ms and suspends until ready. Cancelling the coroutine ends the wait at delay.
    while (!wifiSecurityActivity.isReady) {
        delay(10L)
    }

    nativeAdController.show(wifiSecurityActivity, ShowAdCallback(wifiSecurityActivity))
}
