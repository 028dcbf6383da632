/*
 * Reacts to wifi scan events for a WifiSecurityViewModel. onScanStarted records the start time,
 * forces scanProgress to 100, calls startCallback and starts a six-second linear 0 to 100 animator
 * on ringProgress, kept in progressAnimator. onScanFinished waits out the rest of those six
 * seconds, fills wifiSafety and the score fields, then cancels the animator, sets the ring to 100
 * and reports true; error, cancel and interrupt report false.
 */
package app.wifi

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.viewModelScope
import com.lorlebex.wifisdk.wifiscan.WifiItem
import com.lorlebex.wifisdk.wifiscan.WifiScanListener
import com.lorlebex.wifisdk.wifiscan.WifiScanResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiScanCallback(
    private val model: WifiSecurityViewModel,
    private val startCallback: () -> Unit,
    private val finishCallback: (Boolean) -> Unit
) : WifiScanListener() {

    override fun onScanFinished(result: WifiScanResult) {
        val items = result.getWifiItemList()
        // Time since onScanStarted set scanStartTime; a scan that finishes after 2000 ms waits
        // another 4000 ms below.
        val duration = System.currentTimeMillis() - model.scanStartTime

        model.viewModelScope.launch {
            // Let the progress animation run for at least its full duration
            if (duration < 6000L) {
                delay(6000L - duration)
            }

            // Both score fields are set per item and end holding the sum of all isSafe values; an
            // empty list leaves them unchanged.
            var total = 0
            for (item in items) {
                val safe = item.isSafe
                model.wifiSafety[item.name.name] = safe
                total += safe
                model.riskScoreLabel.set(total)
                model.riskScore.set(total)
            }

            model.progressAnimator?.cancel()
            model.ringProgress.set(100)
            finishCallback(true)
        }
    }

    override fun onScanProgress(current: Int, total: Int, item: WifiItem) {
        // Do nothing
    }

    override fun onScanError(error: Int) {
        finishCallback(false)
    }

    override fun onScanReady(message: String) {
        // Do nothing
    }

    override fun onScanStarted() {
        model.scanStartTime = System.currentTimeMillis()
        // Completes any unfinished scan progress before the ring animation starts.
        if (model.scanProgress.get() != 100) {
            model.progressAnimator?.cancel()
            model.scanProgress.set(100)
        }
        startCallback()

        model.progressAnimator?.cancel()
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 6000L
            addUpdateListener(ProgressUpdateListener(model, 0))
            interpolator = LinearInterpolator()
        }
        animator.start()
        model.progressAnimator = animator
    }

    override fun onScanCanceled() {
        finishCallback(false)
    }

    override fun onScanInterrupt() {
        finishCallback(false)
    }
}
