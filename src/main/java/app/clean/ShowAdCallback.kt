/*
 * Handles the clean-screen ad. After dismissal it launches showAdFinish in the activity's
 * lifecycle scope to open the result for placement. On show or failure it requests the next
 * AdPlace.CLEAN ad.
 */
package app.clean

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.launch

class ShowAdCallback(private val activity: CleanActivity, private val placement: String) : AdShowListener {
    override fun onDismissed() {
        activity.lifecycleScope.launch {
            showAdFinish(activity, placement)
        }
    }

    override fun onClick() {

    }

    override fun onShow() {
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }

    override fun onFailure() {
        AdCacheManager.loadAd(AdPlace.CLEAN)
    }
}
