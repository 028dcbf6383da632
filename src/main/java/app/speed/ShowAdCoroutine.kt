/*
 * Shows an interstitial on the speed activity and, after it is dismissed, opens the result screen
 * with the given showResult flag. The class lets the same call run as a suspend block that takes a
 * CoroutineScope, which it ignores.
 */
package app.speed

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showAd(
    activity: SpeedActivity,
    ad: AdWrapper,
    showResult: Boolean
) {
    // Polls every 10 ms with no time limit, so the ad is shown only once the activity reports
    // ready.
    while (!activity.isReady) {
        delay(10)
    }

    val listener = object : AdShowListener {
        override fun onDismissed() {
            activity.lifecycleScope.launch {
                // Readiness is checked again because the dismissal may arrive while the activity
                // is not ready.
                while (!activity.isReady) delay(10)

                activity.openResult(showResult)
            }
        }

        override fun onClick() {}
        // Failure and show alike request the next CLEAN ad.
        override fun onFailure() {
            AdCacheManager.loadAd(AdPlace.CLEAN)
        }
        override fun onShow() {
            AdCacheManager.loadAd(AdPlace.CLEAN)
        }
    }

    ad.show(activity, listener)

}

/** ActivityEventObserver launches the CLEAN interstitial before the result through this block. */
class ShowAdCoroutine(
    private val activity: SpeedActivity,
    private val ad: AdWrapper,
    private val showResult: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showAd(activity, ad, showResult)
}
