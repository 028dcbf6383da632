package app.clean

import android.animation.ValueAnimator
import com.elrolix.cleanboost.modules.security.SecurityScanActivity

/**
 * tag 0 needs a CleanModel in param, any other tag a SecurityScanActivity; both cases expect a
 * Float animator.
 */
class SecurityAnimListener(
    private val param: Any, private val tag: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (tag) {
            0 -> {
                val model = param as CleanModel
                model.progressDrawable.set(model.createGradient(animation.animatedValue as Float))
            }

            else -> {
                val activity = param as SecurityScanActivity
                val alphaValue = animation.animatedValue as Float
                // Reading bindingLazy.value creates the binding on first use if it is not yet
                // built. The screen's layout fades as a whole.
                with(activity) { bindingLazy.value.root.alpha = alphaValue }
            }
        }
    }
}
