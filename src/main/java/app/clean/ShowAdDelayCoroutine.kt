package app.clean

import app.ads.AdWrapper
import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.delay

suspend fun showAdDelay(activity: CleanActivity, adHelper: AdWrapper) {
    // Polls in 10 ms steps and shows the ad only once isForeground is true.
    while (!activity.isForeground) delay(10)
    adHelper.show(
        activity,
        ShowAdDelayCallback(activity)
    )
}
