package app.wifi

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import kotlinx.coroutines.launch

class ShowScanAdCallback(private val activity: WifiSecurityActivity) : AdShowListener {
    override fun onDismissed() {
        // The result opens only after the ad closes. Its job is kept in scanJob so it can be
        // cancelled.
        activity.scanJob = activity.lifecycleScope.launch {
            showScanResult(activity)
        }
    }

    override fun onClick() {
        // Do nothing
    }

    override fun onFailure() {
        // Failure or show only reloads the CLEAN slot; onDismissed follows a failure.
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }

    override fun onShow() {
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }
}
