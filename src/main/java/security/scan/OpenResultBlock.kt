/*
 * Runs as a coroutine body for the security scan activity. It polls the activity and its view
 * model until both conditions hold, then picks the next screen from riskApps and closes the scan
 * screen.
 */
package security.scan

import android.content.Intent
import com.elrolix.cleanboost.modules.complete.SecurityComplete
import com.elrolix.cleanboost.modules.security.RiskTreatmentActivity
import com.elrolix.cleanboost.modules.security.SecurityScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits until the screen is in front and the progress has reached 100, then opens the result: the
 * flagged apps in RiskTreatmentActivity (level 3, malware, when one scores above 5; else 1, PUA),
 * or the security result page when nothing was flagged.
 */
class OpenResultBlock(private val activity: SecurityScanActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        // Polls every 10 ms; isReady and progressEnded must both be true, so a fast scan still
        // waits for the animation to reach 100.
        while (!activity.isReady || !vm.progressEnded) {
            delay(10)
        }
        val apps = vm.riskApps
        val intent = if (apps.isEmpty()) {
            Intent(activity, SecurityComplete::class.java).putExtra("OptimizeType", "Security Scan")
        } else {
            Intent(activity, RiskTreatmentActivity::class.java)
                .putExtra("level", if (apps.any { it.score > 5 }) 3 else 1)
                .putExtra("list", ArrayList(apps))
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
