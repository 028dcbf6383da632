package app.speed

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdListener2
import app.ads.AdWrapper
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showAd(
    activity: SpeedActivity,
    ad: AdWrapper,
    showResult: Boolean
) {
    // Polls every 10 ms with no timeout.
    while (!activity.isReady) {
        delay(10)
    }

    val listener = object : AdListener2 {
        override fun finishAdShow() {
            activity.lifecycleScope.launch {
                // The callback can fire later, so readiness is checked again before finishing.
                while (!activity.isReady) delay(10)

                activity.finishAdShow(showResult)
            }
        }

        override fun onAdClicked() {}
        // Failure and load alike request the next CLEAN ad.
        override fun onAdFailed() {
            AdCacheManager.loadAd(AdPlace.CLEAN)
        }
        override fun onAdLoaded() {
            AdCacheManager.loadAd(AdPlace.CLEAN)
        }
    }

    ad.show(activity, listener)

}
