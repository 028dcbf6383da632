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
            // Polls every 10 ms with no timeout. Because delay is cancellable, cancelling the
            // caller's scope ends the loop.
            if (activity.isReady && !StartActivity.resumed) break
            delay(10)
        }

        // Showing the ad touches views, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            NativeAdDisplayCoroutine(activity).run()
        }
    }

    // Nested class for Display Logic
    class NativeAdDisplayCoroutine(private val activity: ScanCompleteActivity) {
        suspend fun run() {
            val window = AdCacheManager.loadedAds[AdPlace.SCAN_NAV]

            // With no cached ad for SCAN_NAV, nothing is shown.
            if (window != null) {
                val container = activity.binding.mRoot
                window.showNativeAd(container, 2, createNativeAdCallback(window))
            }
        }

        private fun createNativeAdCallback(window: AdWrapper) = object : AdShowListener {
            override fun onShow() {
                val oldTask = activity.nativeAd
                // The old controller is destroyed only when it is a different one, so the
                // controller being stored is never destroyed.
                if (oldTask != window) {
                    activity.nativeAd?.destroy()
                }
                activity.nativeAd = window
            }

            // The remaining callbacks are not used here
            override fun onClick() {}
            override fun onFailure() {}
            override fun onDismissed() {}
        }
    }
}
