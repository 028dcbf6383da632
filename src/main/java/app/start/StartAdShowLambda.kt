/*
 * Waits for the start activity to become ready, shows an ad, and after the ad is dismissed waits
 * again before calling routeFromIntent. StartAdShowLambda exposes this as a suspend block that
 * takes a CoroutineScope.
 */
package app.start

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.start.StartActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showStartAd(activity: StartActivity, adWrapper: AdWrapper) {
    // Polls every 10 ms with no timeout, so the ad is not shown while isReady stays false.
    while (!activity.isReady) {
        delay(10)
    }

    adWrapper.show(activity, object : AdShowListener {
        override fun onShow() {
        }

        override fun onDismissed() {
            // onDismissed is a plain callback, so the second wait runs in a coroutine tied to the
            // activity's lifecycle.
            activity.lifecycleScope.launch {
                // Wait until the activity is ready
                while (!activity.isReady) {
                    delay(10)
                }

                activity.routeFromIntent()
            }
        }

        override fun onClick() {
        }

        override fun onFailure() {
            AdCacheManager.loadAd(AdPlace.OPEN)
        }
    })
}

/**
 * showStartAd as the block ActivityEventObserver launches.
 */
class StartAdShowLambda(private val activity: StartActivity, private val adWrapper: AdWrapper, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = showStartAd(activity, adWrapper)
}
