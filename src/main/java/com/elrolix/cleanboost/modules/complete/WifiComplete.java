/*
 * Shows the outcome of a Wi-Fi check. The view model takes the "message" extra as its text and an
 * overall icon chosen from "riskCount". Per-check icons come from a JSON string in "resultJb".
 * Each check key whose integer value is above zero switches its icon to the not-secure drawable; a
 * check at zero or below keeps the icon the view model already holds. Handling of the "speed_test"
 * event opens a new speed test only while the network is connected.
 */
package com.elrolix.cleanboost.modules.complete;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;

import app.complete.BaseCompleteActivity;
import app.complete.ScreenViewModel;

import app.ui.binding.CompleteWifiBinding;

import androidx.viewbinding.ViewBinding;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.MapsKt;

import app.analytics.AnalyticsTracker;

public final class WifiComplete extends BaseCompleteActivity {
    public final Lazy binding = LazyKt.lazy(new InflateBinding());

    @Override
    public final void setupContent() {
        ((CompleteWifiBinding) this.binding.getValue()).setViewModel(getViewModel());
        ScreenViewModel viewModel = getViewModel();
        viewModel.message.set(getIntent().getStringExtra("message"));
        // A missing riskCount defaults to 0, which gives the secure background. Any nonzero count,
        // including a negative one, gives the not-secure background.
        viewModel.iconRes.set(getIntent().getIntExtra("riskCount", 0) != 0 ? R.drawable.wifi_not_security_bg : R.drawable.wifi_security_bg);
        try {
            String resultJson = getIntent().getStringExtra("resultJb");
            // A missing extra becomes an empty string, and the JSONObject constructor then throws.
            // The catch below absorbs it, so no per-check icon changes.
            JSONObject resultInfo = new JSONObject(resultJson == null ? "" : resultJson);
            // getInt throws when a key is missing, and the checks run in order, so a missing key
            // leaves every later check unchanged. For example,
            // {"WifiAuth":1,"ARPSpoofing":0,"DNSSpoofing":0,"SSLStrip":0,"SSLSplit":0} changes
            // only the Wi-Fi auth icon.
            if (resultInfo.getInt("WifiAuth") > 0) {
                viewModel.wifiAuthIcon.set(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("ARPSpoofing") > 0) {
                viewModel.arpSpoofingIcon.set(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("DNSSpoofing") > 0) {
                viewModel.dnsSpoofingIcon.set(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("SSLStrip") > 0) {
                viewModel.sslStripIcon.set(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("SSLSplit") > 0) {
                viewModel.sslSplitIcon.set(R.drawable.wifi_not_security);
            }
        } catch (Throwable e) {
            // Any failure ends setup here. The message and overall icon set above stay as they
            // are.
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final ViewBinding getContentView() {
        return (CompleteWifiBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // Same handling as SpeedComplete, but triggered by "speed_test". Without AppUtils.isNetworkConnected() being
        // true, the toast shows and the screen stays.
        if (Intrinsics.areEqual(event, "speed_test")) {
            // Logs the same event name that SpeedComplete logs for its test_again action.
            AnalyticsTracker.logEventWithParams("complete_wifisec_test", MapsKt.emptyMap());
            if (AppUtils.isNetworkConnected()) {
                startActivity(new Intent(this, SpeedActivity.class));
                finish();
                return;
            }
            Toast.makeText(AppUtils.getApp(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = getLayoutInflater();
            FrameLayout container = createBinding().container;
            // Inflated into the base container's layout params without being attached, as in the
            // other completion screens.
            return (CompleteWifiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.complete_wifi, container, false);
        }
    }
}
