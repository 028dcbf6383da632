/*
 * Shared by the scan screen's parts: QuickScanCallback fills riskApps and sets scanFinished,
 * ScanAnimatorListener sets progressEnded, and OpenResultBlock reads both once the screen is
 * ready. Being a ViewModel, it outlives configuration changes of the activity.
 */
package security.scan

import android.animation.ValueAnimator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.AppInfo

/**
 * State of the security scan screen: the cloud-scan client, the animated progress and the apps the
 * scan flagged.
 */
class SecurityScanViewModel : ViewModel() {
    /**
     * Starts null; users have to check it before use.
     */
    @JvmField
    var scanClient: CloudScanClient? = null

    /**
     * Set true by QuickScanCallback once the results are stored; a scan error leaves it false.
     */
    @JvmField
    val scanFinished = ObservableBoolean()

    // Screen events such as "back"
    @JvmField
    val scanState = MutableLiveData<String>()

    @JvmField
    val progress = ObservableInt()

    // The animator feeding progress: 0..80 first, then the 80..100 one that replaces it
    @JvmField
    var progressAnimator: ValueAnimator? = null

    // Set by ScanAnimatorListener once progress has reached 100
    @JvmField
    var progressEnded = false

    // Connection and socket timeout of the cloud scan, in ms
    @JvmField
    var scanTimeout = 30_000L

    // Apps the cloud scan flagged (score above 0)
    @JvmField
    val riskApps = ArrayList<AppInfo>()
}
