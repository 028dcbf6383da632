/*
 * Starts loading the MAIN ad and waits for that load if a job was returned, then waits for the
 * activity to be ready. On the main thread it shows the cached MAIN ad as a native ad in the
 * activity's ad view.
 */
package app.speed

import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showNativeAd(activity: SpeedActivity) {
    val job = AdCacheManager.loadAd(AdPlace.MAIN)

    if (job != null) {
        job.join()
    }

    while (!activity.isReady) delay(10)

    withContext(Dispatchers.Main) {
        val ad = AdCacheManager.loadedAds[AdPlace.MAIN]
        // Without a cached MAIN ad nothing is shown, and adShown is left unchanged.
        if (ad != null) {
            ad.showNativeAd(activity.binding.ad, 1, object : AdShowListener {
                override fun onDismissed() {}
                override fun onClick() {}
                override fun onFailure() {}
                // The ad is only recorded as shown once it reports shown.
                override fun onShow() {
                    activity.adShown = true
                    activity.adWrapper = ad
                }
            })
        }
    }
}
