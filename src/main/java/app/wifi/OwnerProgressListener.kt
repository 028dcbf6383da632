/*
 * Copies each animated Int frame from a ValueAnimator into the view model's scanProgress field.
 */
package app.wifi

import android.animation.ValueAnimator

class OwnerProgressListener(private val owner: WifiSecurityViewModel) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.scanProgress.set(animation.animatedValue as Int)
    }
}
