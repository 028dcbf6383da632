/*
 * Holds the scan screen's observable state and the objects a scan needs. Several read-only
 * properties return the same observable under another name. A write through one name is therefore
 * seen through the others and by the binding.
 */
package app.wifi

import android.animation.ValueAnimator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.ActionHandler
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import org.json.JSONObject

/**
 * The Wi-Fi security screen's view model. The binding reads the five observable fields; the scan
 * code reaches the same fields under the names below.
 */
class WifiSecurityViewModel : ActionHandler() {
    @JvmField val resultState = ObservableInt()
    @JvmField val firstProgress = ObservableInt()
    @JvmField val secondProgress = ObservableInt()
    @JvmField val scanCount = ObservableInt()
    @JvmField val statusHidden = ObservableBoolean()

    // The first bar: 0..80 from startScan, then 80..100.
    val progress get() = firstProgress
    /**
     * progress and scanProgress both return firstProgress, and riskScore and scanResult both
     * return resultState.
     */
    val scanProgress get() = firstProgress
    // The second bar: the 6 s ring while the SDK scans.
    val ringProgress get() = secondProgress
    // The risk count: 0 shows the safe images, and the count is passed on to WifiComplete.
    val riskScore get() = resultState
    val scanResult get() = resultState
    val riskScoreLabel get() = scanCount

    @JvmField val isScanning = ObservableBoolean()
    @JvmField val scanFinished = android.util.MutableBoolean(false)

    var animator: ValueAnimator? = null
    var progressAnimator: ValueAnimator? = null
    @JvmField var scanClient: WifiScanClient? = null
    var scanStartTime = 0L

    // 0 safe, 1 risk, per check (WifiItemName); WifiComplete reads them as "resultJb".
    val wifiSafety = mutableMapOf<String, Int>()
    /**
     * Builds a new JSONObject from the map on every read, holding the entries present at that
     * moment.
     */
    val jbResult get() = JSONObject(wifiSafety as Map<*, *>)

    // The scan client lives as long as this model; its receiver goes with it.
    override fun onCleared() {
        // Does nothing when no client was created.
        scanClient?.release()
    }
}
