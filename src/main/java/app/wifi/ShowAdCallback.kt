package app.wifi

import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity

class ShowAdCallback(private val wifiSecurityActivity: WifiSecurityActivity) : AdShowListener {
    override fun onDismissed() {
        // Closing (or failing to show) the ad leaves the screen.
        wifiSecurityActivity.navigateToMain()
    }

    override fun onClick() {
        // Do nothing
    }

    override fun onFailure() {
        // Failure only refills the SCAN_BACK slot; onDismissed follows it and navigates.
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
    }

    override fun onShow() {
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
    }
}
