/*
 * Starts the main screen, then finishes the scan result activity, so pressing back on the main
 * screen does not return to it.
 */
package app.result

import android.content.Intent
import com.elrolix.cleanboost.modules.main.MainActivity
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity

// The exit dialog's "OK" on the app selection: leave for the main screen.
class ConfirmExitAction(private val activity: ScanCompleteActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
