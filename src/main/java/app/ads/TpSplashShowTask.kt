package app.ads

import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import com.tradplus.ads.open.splash.TPSplash

/**
 * Show Tp splash ad.
 */
fun showTpSplash(splash: TPSplash, activity: BaseActivity<*>, wrapper: AdWrapper) {
    // When the ad is not ready, the wrapper reports failure instead. The activity's activity root
    // must be a FrameLayout.
    if (splash.isReady) {
        splash.showAd((activity.createBinding() as ViewDataBinding).root as FrameLayout)
    } else {
        wrapper.notifyFailure()
    }
}
