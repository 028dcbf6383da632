package scanresult.coroutines

import com.elrolix.cleanboost.modules.result.ScanCompleteActivity

// Run by the exit dialog's cancel (app.result.CancelExitAction) in ScanCompleteActivity
class ExitPageCoroutine(private val activity: ScanCompleteActivity) {
    suspend fun run() {
        // Proceeds at once, with no countdown or ad wait.
        ScanCompleteActivity.proceedToClean(activity)
    }
}
