package app.ads

import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import com.tradplus.ads.open.splash.TPSplash

/**
 * Show Tp splash ad.
 */
fun showTpSplash(splash: TPSplash, binding: BaseActivity<*>, wrapper: AdWrapper) {
    // When the ad is not ready, the wrapper reports failure instead. The activity's binding root
    // must be a FrameLayout.
    if (splash.isReady) {
        splash.showAd((binding.createBinding() as ViewDataBinding).root as FrameLayout)
    } else {
        wrapper.notifyFailure()
    }
}
