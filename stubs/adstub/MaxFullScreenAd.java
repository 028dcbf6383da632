// Stand-in support for the AppLovin MAX SDK, which no registry serves: what its interstitial and
// app-open ads share. A load fills unless a test listed the unit in AdPlaceholder.noFill; a show
// presents the plain placeholder and reports displayed, then clicked or hidden from the user's taps.
package adstub;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxFullScreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    protected MaxFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Decides fill from noFill alone, on the next main-looper turn, with no network request. The
     * AppLovin MAX SDK requests each load from its ad servers.
     */
    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                ad = new MaxAd("AppLovin");
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows over the activity; with no ad, or no activity to show over, the display fails. */
    protected void show(Activity activity) {
        MaxAd shown = ad;
        ad = null;
        if (shown == null || activity == null || activity.isFinishing()) {
            listener.onAdDisplayFailed(shown, new MaxError(-23, "Ad not ready or no activity"));
            return;
        }
        AdPlaceholder.show(activity, () -> listener.onAdClicked(shown), () -> listener.onAdHidden(shown));
        listener.onAdDisplayed(shown);
    }
}
