/*
 * Acts as a suspending block that takes a CoroutineScope. It ignores the scope and calls
 * proceedToClean.
 */
package scanresult.coroutines

import com.elrolix.cleanboost.modules.result.ScanCompleteActivity
import kotlinx.coroutines.CoroutineScope

// Handles 'onCreated' logic
class OnCreatedCoroutine(private val activity: ScanCompleteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScanCompleteActivity.proceedToClean(activity)
    }
}
