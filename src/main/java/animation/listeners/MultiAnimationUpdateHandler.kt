package animation.listeners

import android.animation.ValueAnimator
import app.scan.CacheAdapter
import app.wifi.WifiSecurityViewModel
import app.wifi.OwnerProgressListener
import app.wifi.WifiAnimatorListener
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import security.scan.SecurityScanViewModel

/**
 * type must match the class of target or the cast throws. Any type other than 0 to 3 treats target
 * as SecurityScanViewModel.
 */
class MultiAnimationUpdateHandler(private val target: Any, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> { // Apply the animated alpha to the view
                (target as FadeHolder).view.alpha = animation.animatedValue as Float
            }

            1 -> { // Progress; from 79 on, continue with a 80..100 animation
                // The bare cast smart-casts target to WifiSecurityViewModel for the rest of this
                // branch.
                target as WifiSecurityViewModel
                val targetValue = animation.animatedValue as Int
                target.progress.set(targetValue)

                // Same handover as for SecurityScanViewModel. The 80..100 animator is driven by
                // OwnerProgressListener rather than this branch.
                if (targetValue >= 79) {
                    target.animator?.cancel()
                    target.animator = ValueAnimator.ofInt(80, 100).apply {
                        duration = 3000L
                        addUpdateListener(OwnerProgressListener(target))
                        addListener(WifiAnimatorListener(target))
                        start()
                    }
                }
            }

            2 -> { // Apply the animated alpha to the WifiSecurityActivity view
                (target as WifiSecurityActivity).binding.value.layoutRoot.alpha = animation.animatedValue as Float
            }

            3 -> { // Rotate the status icon of the cache item
                (target as CacheAdapter.CacheViewHolder).binding.stateImage.rotation = animation.animatedValue as Float
            }
            else -> {
                target as SecurityScanViewModel
                target.progress.set(
                    animation.animatedValue as Int
                )
            }
        }
    }
}
