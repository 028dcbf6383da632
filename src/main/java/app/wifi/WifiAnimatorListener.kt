/*
 * Sets scanProgress, which is the same field as firstProgress, to 100 when the animator ends. The
 * adapter's other callbacks stay empty.
 */
package app.wifi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the first progress stage when its 80..100 animator ends or is cancelled: the bar shows full.
 */
class WifiAnimatorListener(private val model: WifiSecurityViewModel) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        model.scanProgress.set(100)
    }
}
