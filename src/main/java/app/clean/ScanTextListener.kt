/*
 * Sets model.statusText to text plus the animator's Int value as a percentage, so 40 gives
 * "<text>... 40%".
 */
package app.clean

import android.animation.ValueAnimator

class ScanTextListener (
    private val model: CleanModel,
    private val text: String
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        model.statusText.set("$text... ${animation.animatedValue as Int}%")
    }
}
