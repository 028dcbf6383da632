/*
 * Waits for any pending SCAN_NAV ad load, then polls every 10 ms until the activity is ready and
 * StartActivity is not resumed. It then shows the cached ad in the activity root on the main
 * dispatcher. The show callback stores the shown ad in activity.nativeAd and destroys a different
 * previous ad.
 */
package scanresult.coroutines

import app.ads.AdCacheManager
import app.cleaner.model.AdPlace
import app.ads.AdShowListener
import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity
import com.elrolix.cleanboost.modules.start.StartActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Handles 'showNativeAd' logic
class ShowNativeAdCoroutine(private val activity: ScanCompleteActivity) {
    suspend fun run() {
        // Wait for a pending load of the ad, if any
        AdCacheManager.loadAd(AdPlace.SCAN_NAV)?.join()

        while (true) {
            // The loop has no timeout and ends only once both conditions hold at the same time.
            if (activity.isReady && !StartActivity.resumed) break
            delay(10)
        }

        withContext(Dispatchers.Main) {
            NativeAdDisplayCoroutine(activity).run()
        }
    }

    // Nested class for Display Logic
    class NativeAdDisplayCoroutine(private val activity: ScanCompleteActivity) {
        suspend fun run() {
            val ad = AdCacheManager.loadedAds[AdPlace.SCAN_NAV]

            if (ad != null) {
                val container = activity.binding.mRoot
                ad.showNativeAd(container, 2, createNativeAdCallback(ad))
            }
        }

        private fun createNativeAdCallback(ad: AdWrapper) = object : AdShowListener {
            override fun onShow() {
                val previousAd = activity.nativeAd
                // Skipping destroy when the same ad is shown again keeps the ad about to be stored
                // from being destroyed.
                if (previousAd != ad) {
                    activity.nativeAd?.destroy()
                }
                activity.nativeAd = ad
            }

            // The remaining callbacks are not used here
            override fun onClick() {}
            override fun onFailure() {}
            override fun onDismissed() {}
        }
    }
}
