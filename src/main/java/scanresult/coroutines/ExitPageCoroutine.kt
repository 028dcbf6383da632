package scanresult.coroutines

import com.elrolix.cleanboost.modules.result.ScanCompleteActivity

// Coroutine launched from exitPage in ScanCompleteActivity
class ExitPageCoroutine(private val activity: ScanCompleteActivity) {
    suspend fun run() {
        // Proceeds at once, with no countdown or ad wait.
        ScanCompleteActivity.proceedToClean(activity)
    }
}
