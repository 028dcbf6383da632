/*
 * Drives the start screen. After a short delay it starts a 10-second progress animation on the
 * main thread, then waits up to 10 seconds for the open-screen ad load while other ad places
 * preload. On timeout, "jump_main" is posted to the view model; otherwise the long animation is
 * cancelled and a 500 ms finishing animation runs from the current progress. The nested job
 * classes each wrap one step.
 */
package app.start

import android.animation.ValueAnimator
import app.ads.AdCacheManager
import app.cleaner.model.AdPlace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class StartModelStartJob(private val model: AnimatorViewModel) {

    /** 主入口启动流程 */
    suspend fun start() {
        delay(300)

        // The animator is created on the main thread.
        val animator = withContext(Dispatchers.Main) { AnimationWaitJob(model).run() }

        // withTimeoutOrNull also yields null when StartOutJob returns null because no OPEN ad job
        // was created, so that case also posts jump_main.
        val result = withTimeoutOrNull(10000) { StartOutJob().run() }
        if (result == null) {
            model.resultLiveData.postValue("jump_main")
        } else {
            withContext(Dispatchers.Main) { CancelAnimatorJob(animator, model).run() }
        }
    }

    // ---------------------------
    // 每个动作都是独立任务
    // ---------------------------

    class AnimationWaitJob(private val model: AnimatorViewModel) {
        fun run(): ValueAnimator {
            return model.animateProgress(10000, 0, false)
        }
    }

    class CancelAnimatorJob(
        private val animator: ValueAnimator,
        private val model: AnimatorViewModel
    ) {
        fun run(): ValueAnimator {
            animator.cancel()
            // Starts from the current progress value, so the short finishing animation carries on
            // from where the cancelled one stopped.
            return model.animateProgress(500, model.progress.get(), true)
        }
    }

    class StartOutJob {
        /**
         * coroutineScope waits for its launched children, so the result arrives no sooner than the
         * one-second pre-delay.
         */
        suspend fun run(): Unit? = coroutineScope {

            // 预延迟
            launch { PreDelayJob().run() }

            // 预加载各广告位
            launch { RegisterHandlersJob().run() }

            val adJob = AdCacheManager.loadAd(AdPlace.OPEN) ?: return@coroutineScope null
            adJob.join()
        }

        // 辅助任务类 -----------------------

        class PreDelayJob {
            suspend fun run() = delay(1000)
        }

        class RegisterHandlersJob {
            fun run() {
                AdCacheManager.loadAd(AdPlace.CLEAN)
                AdCacheManager.loadAd(AdPlace.COMPLETE)
                AdCacheManager.loadAd(AdPlace.MAIN)
                AdCacheManager.loadAd(AdPlace.FUNC)
                AdCacheManager.loadAd(AdPlace.BACK)
                AdCacheManager.loadAd(AdPlace.SCAN_BACK)
                AdCacheManager.loadAd(AdPlace.SCAN_COMP)
                AdCacheManager.loadAd(AdPlace.SCAN_NAV)
            }
        }
    }

}
