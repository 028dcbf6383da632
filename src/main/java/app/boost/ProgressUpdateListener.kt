/*
 * One listener class drives two animations, picked by tag. Tag 0 fills the BoostViewModel memory
 * readout from a MemoryInfo, and any other tag copies an animator's value into a Lottie view. If
 * first and second don't match the tag's casts, the first frame throws ClassCastException.
 */
package app.boost

import android.animation.ValueAnimator
import app.cleaner.model.MemoryInfo
import com.airbnb.lottie.LottieAnimationView
import com.clean.cpucooler.booster.R
import util.AppUtils

class ProgressUpdateListener(
    private val tag: Int,
    private val first: Any,
    private val second: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (tag) {
            0 -> {
                val memoryInfo = first as MemoryInfo
                val viewModel = second as BoostViewModel
                val animatedValue = animation.animatedValue as Float

                // The Float value is a fraction of total memory: with total 4,000,000,000 and
                // value 0.25, used is 1,000,000,000, progress is 25 and free is 3,000,000,000.
                val used = (memoryInfo.total * animatedValue).toLong()
                val percentage = (animatedValue * 100).toInt()

                viewModel.progress.set(percentage)
                viewModel.percentText.set("$percentage%")
                viewModel.usedText.set("${AppUtils.formatSize(used)} ${AppUtils.getApp().getString(R.string.used)}")
                viewModel.freeText.set("${AppUtils.formatSize(memoryInfo.total - used)} ${AppUtils.getApp().getString(R.string.free)}")
            }
            else -> {
                val lottieAnimationView = first as LottieAnimationView
                val valueAnimator = second as ValueAnimator

                // Reads second rather than animation, so the Lottie view follows whichever
                // animator was passed in.
                lottieAnimationView.progress = valueAnimator.animatedValue as Float
            }
        }
    }
}
