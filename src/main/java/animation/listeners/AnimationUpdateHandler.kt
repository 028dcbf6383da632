package animation.listeners

import android.animation.ValueAnimator
import app.boost.BoostViewModel
import app.speed.SpeedModel
import app.start.AnimatorViewModel
import security.scan.ScanAnimatorListener
import security.scan.SecurityScanViewModel

/**
 * type decides both how target is cast and what gets published. If the pair does not match, the
 * first frame throws ClassCastException.
 */
class AnimationUpdateHandler(private val target: Any, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> { // Apply the animated alpha to the view
                (target as FadeHolder).view.alpha = animation.animatedValue as Float
            }

            1 -> { // Publish the animated progress value
                val targetValue = animation.animatedValue as Int
                (target as BoostViewModel).progress.set(targetValue)
            }

            2 -> { // Scale the animated value and publish it only when it changed
                // Example: an animated 40f with peakSpeed 80f gives 0.5. Until a download reading
                // sets peakSpeed (it starts at 0), the gauge stays at 0.
                val peak = (target as SpeedModel).peakSpeed
                val fraction = if (peak == 0) 0f else animation.animatedValue as Float / peak
                val current = (target as SpeedModel).progress
                // Skipping values equal to get() avoids calling set() on frames that did not change.
                if (fraction != current.get()) {
                    current.set(fraction)
                }
            }

            3 -> { // Scan progress; from 79 on, continue with a 80..100 animation
                val model = target as SecurityScanViewModel
                val progress = animation.animatedValue as Int
                model.progress.set(progress)

                // Uses >= as frames can skip 79. model.progressAnimator is cancelled before it is
                // replaced, so the previous animator stops feeding progress.
                if (progress >= 79) {
                    model.progressAnimator?.cancel()
                    val continueAnimator = ValueAnimator.ofInt(80, 100)
                    continueAnimator.duration = 3000L
                    // Type 4 falls to the else branch of MultiAnimationUpdateHandler, which only
                    // publishes progress, so this handover does not repeat.
                    continueAnimator.addUpdateListener(MultiAnimationUpdateHandler(model, 4))
                    continueAnimator.addListener(ScanAnimatorListener(model))
                    continueAnimator.start()
                    model.progressAnimator = continueAnimator
                }
            }

            else -> {
                (target as AnimatorViewModel).progress.set(animation.animatedValue as Int)
            }
        }
    }
}
