/*
 * Links the cloud scan client's listener to the view model: results land in vm.riskApps before
 * scanFinished and onFinished fire, and only onScanFinished and onScanError act.
 */
package security.scan

import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.QuickScanListener
import com.lorlebex.sdk.data.AppInfo

/**
 * Quick-scan listener of the security scan screen. It keeps the flagged apps on the view model and
 * reports the outcome: a network error to onError, a finished scan as onFinished(true), a service
 * error as onFinished(false).
 */
class QuickScanCallback(
    private val vm: SecurityScanViewModel,
    private val onError: () -> Unit,
    private val onFinished: (Boolean) -> Unit
) : QuickScanListener() {
    override fun onScanStarted() {
    }

    override fun onScanProgress(current: Int, total: Int, packageName: String) {
    }

    override fun onScanFinished(results: List<AppInfo>) {
        // Cleared first so a second scan replaces the earlier findings rather than adding to them.
        vm.riskApps.clear()
        // Example: scores 0, 3 and 7 keep the apps scoring 3 and 7.
        results.filterTo(vm.riskApps) { it.score > 0 }
        // Set before onFinished so the callback already sees the finished state.
        vm.scanFinished.set(true)
        onFinished(true)
    }

    override fun onScanError(errorCode: Int) {
        if (errorCode == CloudScanClient.ERROR_NETWORK) {
            onError()
        } else {
            onFinished(false)
        }
    }

    override fun onScanCanceled() {
    }
}
