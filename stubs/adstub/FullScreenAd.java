// Stand-in support for the Google Mobile Ads SDK (AdMob), which no registry serves: what its
// interstitial and app-open ads share. show presents the plain placeholder and reports shown, then
// clicked or dismissed from the user's taps; the paid event carries no revenue.
package adstub;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports no impression and never fails to show, even for a second show of the same ad. The
     * Google Mobile Ads SDK calls onAdImpression and fails a reused ad through
     * onAdFailedToShowFullScreenContent.
     */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {
        };
        AdPlaceholder.show(activity, cb::onAdClicked, cb::onAdDismissedFullScreenContent);
        cb.onAdShowedFullScreenContent();
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }
}
