package app.clean

import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.delay

suspend fun showAdDelayFinish(activity: CleanActivity) {
    // Polls in 10 ms steps so openScanComplete runs only once isReady is true.
    while (!activity.isReady) delay(10)
    activity.openScanComplete()
}
