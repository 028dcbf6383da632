package app.wifi

import app.ads.AdCacheManager
import app.ads.AdListener2
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity

class ShowAdCallback(private val wifiSecurityActivity: WifiSecurityActivity) : AdListener2 {
    override fun onAdClosed() {
        // Only closing the ad leaves the screen.
        wifiSecurityActivity.navigateToMain()
    }

    override fun onAdShown() {
        // Do nothing
    }

    override fun onAdFailedToLoad() {
        // Failure only refills the SCAN_BACK slot and does not navigate.
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
    }

    override fun onAdExpired() {
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
    }
}
