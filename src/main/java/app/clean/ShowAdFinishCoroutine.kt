package app.clean

import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.delay

suspend fun showAdFinish(activity: CleanActivity, placement: String) {
    // Polls in 10 ms steps so openResult runs only once isReady is true.
    while (!activity.isReady) delay(10)
    activity.openResult(placement)
}
