/*
 * All fields are final observables that bindings read and the result code sets, and setting one
 * updates its bound views. A page shown before any result displays the defaults: null texts, false
 * for resultVisible and the starting icons.
 */
package app.complete;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.clean.cpucooler.booster.R;

import app.base.ActionHandler;

/**
 * View model of the result pages (complete_base, complete_speed, complete_wifi). Clicks arrive on
 * resultLiveData; the speed result fills downloadText, uploadText and resultVisible, the Wi-Fi
 * result message, iconRes and one icon per check.
 */
public final class ScreenViewModel extends ActionHandler {
    /**
     * Both speed texts stay null until the speed result sets them.
     */
    public final ObservableField<String> downloadText = new ObservableField<>();
    public final ObservableField<String> uploadText = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    /**
     * Starts false and changes only when the result code sets it.
     */
    public final ObservableBoolean resultVisible = new ObservableBoolean();
    public final ObservableInt iconRes = new ObservableInt(R.drawable.wifi_security_bg);
    // Every check shows as passed until the scan's result marks it.
    public final ObservableInt wifiAuthIcon = new ObservableInt(R.drawable.wifi_security);
    public final ObservableInt arpSpoofingIcon = new ObservableInt(R.drawable.wifi_security);
    public final ObservableInt dnsSpoofingIcon = new ObservableInt(R.drawable.wifi_security);
    public final ObservableInt sslStripIcon = new ObservableInt(R.drawable.wifi_security);
    public final ObservableInt sslSplitIcon = new ObservableInt(R.drawable.wifi_security);
}
