package app.clean

import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.delay

suspend fun showAd(activity: CleanActivity, adHelper: AdWrapper, placement: String) {
    // Polls in 10 ms steps and shows the ad only once isReady is true.
    while (!activity.isReady) delay(10)
    adHelper.show(
        activity,
        ShowAdCallback(activity, placement)
    )
}
