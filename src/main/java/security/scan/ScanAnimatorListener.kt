/*
 * Sets progressEnded, which OpenResultBlock polls, when the animator ends.
 */
package security.scan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Marks the end of the 80..100 progress animation, after which the result may open.
 */
class ScanAnimatorListener(private val model: SecurityScanViewModel) : AnimatorListenerAdapter() {
    /**
     * Android also calls this after a cancel, so a cancelled animator lets the result open too.
     */
    override fun onAnimationEnd(animation: Animator) {
        model.progressEnded = true
    }
}
