package scanresult.coroutines

import com.elrolix.cleanboost.modules.result.ScanCompleteActivity

// Handles 'onCreated' logic
class OnCreatedCoroutine(private val activity: ScanCompleteActivity) {
    suspend fun run() {
        // Proceeds at once, with no countdown or ad wait.
        ScanCompleteActivity.proceedToClean(activity)
    }
}
