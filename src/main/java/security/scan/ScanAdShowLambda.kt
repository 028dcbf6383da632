package security.scan

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.security.SecurityScanActivity
import kotlinx.coroutines.launch

 /**
  * Launches a coroutine that waits for the scan activity to become ready and shows an ad. When the
  * ad is dismissed, it runs OpenResultBlock in a new job stored in scanJob.
  */
 fun showScanAd(activity: SecurityScanActivity, adWrapper: AdWrapper) {
        activity.lifecycleScope.launch {
            while (!activity.isReady) {
                kotlinx.coroutines.delay(10)
            }

            adWrapper.show(activity, object : AdShowListener {
                override fun onDismissed() {
                    // Storing the job in scanJob gives the activity a handle to it, and launching
                    // in lifecycleScope ties the job to the activity's lifecycle.
                    activity.scanJob = activity.lifecycleScope.launch {
                        OpenResultBlock(activity)(this)
                    }
                }

                override fun onShow() {
                }

                override fun onClick() {
                    AdCacheManager.loadAd(AdPlace.CLEAN)
                }

                override fun onFailure() {
                    AdCacheManager.loadAd(AdPlace.CLEAN)
                }
            })
        }
    }
