package security.scan

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.security.SecurityScanActivity
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in the activity's lifecycleScope that polls isReady every 10 ms and shows
 * an ad. When the ad is dismissed, it opens the main activity through
 * SecurityScanActivity.openMainActivity.
 */
fun showSecurityScanAd(activity: SecurityScanActivity, adWrapper: AdWrapper) {
    activity.lifecycleScope.launch {
        while (!activity.isReady) {
            kotlinx.coroutines.delay(10)
        }

        adWrapper.show(activity, object : AdShowListener {
            override fun onDismissed() {
                SecurityScanActivity.openMainActivity(activity, false, false, 3)
            }

            override fun onShow() {
            }

            // A click and a failure both call loadAd with AdPlace.SCAN_BACK, and neither opens the
            // main activity.
            override fun onClick() {
                AdCacheManager.loadAd(AdPlace.SCAN_BACK)
            }

            override fun onFailure() {
                AdCacheManager.loadAd(AdPlace.SCAN_BACK)
            }
        })
    }
}
