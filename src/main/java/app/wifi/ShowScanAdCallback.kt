package app.wifi

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdListener2
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.launch

class ShowScanAdCallback(private val activity: WifiSecurityActivity) : AdListener2 {
    override fun onAdClosed() {
        // The scan starts only after the ad closes. Its job is kept in scanJob so it can be
        // cancelled.
        activity.scanJob = activity.lifecycleScope.launch {
            activity.startScan()
        }
    }

    override fun onAdShown() {
        // Do nothing
    }

    override fun onAdFailedToLoad() {
        // Failure or expiry only reloads the CLEAN slot. No scan is started here.
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }

    override fun onAdExpired() {
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }
}
