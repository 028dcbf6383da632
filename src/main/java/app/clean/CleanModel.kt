package app.clean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdCacheManager
import app.analytics.PrefsStore
import app.cleaner.model.AdPlace
import app.scan.HeaderViewModel
import com.airbnb.lottie.LottieAnimationView
import com.clean.cpucooler.booster.R
import com.facebook.appevents.o_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class CleanModel : ViewModel() {
    fun startClean(view: LottieAnimationView) {
        viewModelScope.launch {
            // A clean within the last 3 minutes only shows the finished state
            if (System.currentTimeMillis() - PrefsStore.getLong("last_clean") < 180_000L) {
                // A recent clean reports zero junk cleaned, since nothing is cleaned on this path.
                PrefsStore.putLong2(
                    0,
                    "cleaned_junk_size"
                )
                withContext(Dispatchers.Main) {
                    playCompleteAnimation(
                        view,
                        "Clean",
                        R.raw.junk_complete
                    )
                }
                // Returning here leaves last_clean unchanged, so the 3-minute window still counts
                // from the last full clean.
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Animation errors are swallowed so the clean still runs.
                runCatching {
                    view.cancelAnimation()
                    view.setAnimation(R.raw.junk_clean)
                    view.playAnimation()
                }
            }
            showStatus(o_2.e().getString(R.string.cleaning_up))
            // Launched in viewModelScope as a sibling, not a child, so the progress animation runs
            // alongside the work below.
            viewModelScope.launch {
                animateProgressDown(7_000L)
            }

            // Ensure the task doesn't exceed the time limit
            withTimeout(7_000L) {
                launch {
                    killBackgroundApps(10)
                }
                // withTimeout waits for its children, so this delay keeps the block running at
                // least 3 seconds.
                launch {
                    delay(3_000L)
                }

                // Clean some cache files
                launch {
                    HeaderViewModel.tempFiles.forEach {
                        // deleteOnExit only schedules deletion for when the JVM exits.
                        File(it).deleteOnExit()
                    }
                }

                // Wait for the ad to finish loading
                AdCacheManager.loadAd(AdPlace.CLEAN)?.await()
            }
            progressDrawable.set(
                createGradient(
                    0f,
                )
            )

            withContext(Dispatchers.Main) {
                playCompleteAnimation(
                    view,
                    "Clean",
                    R.raw.junk_complete
                )
            }

            // Stamped only after the finished animation, so a clean that never completes does not
            // start the 3-minute window.
            PrefsStore.putLong2(
                System.currentTimeMillis(),
                "last_clean"
            )
        }
    }
}
