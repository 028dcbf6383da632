package app.wifi

import android.animation.ValueAnimator
import app.base.ActionHandler
import security.scan.SecurityScanViewModel

/**
 * Mode selects which cast is used, so the target must match the mode. A mismatch throws
 * ClassCastException on the first frame.
 */
class ProgressUpdateListener(
    private val target: ActionHandler,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 drives the ring progress of the wifi model, any other mode the scan progress state
        when (mode) {
            0 -> {
                val binding = target as WifiSecurityViewModel
                // The Int cast holds only for animators built with ValueAnimator.ofInt.
                val value = animation.animatedValue as Int
                binding.ringProgress.set(value)
            }
            else -> {
                val state = target as SecurityScanViewModel
                val value = animation.animatedValue as Int
                state.progress.set(value)
            }
        }
    }
}
