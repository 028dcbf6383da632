/*
 * Counts down from 6 to 1, putting the remaining seconds into the title about every 990 ms, then
 * calls proceedToClean.
 */
package scanresult.coroutines

import com.elrolix.cleanboost.modules.result.ScanCompleteActivity
import kotlinx.coroutines.delay

class AutoJobCoroutine(
    private val activity: ScanCompleteActivity
) {
    suspend fun run() {
        // Shows a countdown in seconds before moving on
        for (i in 6 downTo 1) {
            activity.viewModel.optimizedTitle.set("${activity.savedTitle} (${i}S)")
            delay(990)
        }
        ScanCompleteActivity.proceedToClean(activity)
    }
}
