/*
 * Handles the scan-complete ad. Dismissal launches showAdDelayFinish in the activity's lifecycle
 * scope to open the scan-complete screen. Showing or failing requests the next AdPlace.SCAN_COMP
 * ad.
 */
package app.clean

import androidx.lifecycle.lifecycleScope
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.cleaner.model.AdPlace
import com.elrolix.cleanboost.modules.clean.CleanActivity
import kotlinx.coroutines.launch

class ShowAdDelayCallback(private val activity: CleanActivity) : AdShowListener {
    override fun onDismissed() {
        activity.lifecycleScope.launch {
            showAdDelayFinish(activity)
        }
    }

    override fun onClick() {

    }

    override fun onShow() {
        AdCacheManager.loadAd(AdPlace.SCAN_COMP)
    }

    override fun onFailure() {
        AdCacheManager.loadAd(AdPlace.SCAN_COMP)
    }
}
