/*
 * Serves as the dialog's cancel callback. It launches ExitPageCoroutine in the activity's
 * lifecycleScope, so that work is cancelled if the activity is destroyed first.
 */
package app.result

import androidx.lifecycle.lifecycleScope
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity
import kotlinx.coroutines.launch
import scanresult.coroutines.ExitPageCoroutine

// The exit dialog's cancel on the app selection: stay and go on to the clean.
class CancelExitAction(private val activity: ScanCompleteActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { ExitPageCoroutine(activity).run() }
    }
}
