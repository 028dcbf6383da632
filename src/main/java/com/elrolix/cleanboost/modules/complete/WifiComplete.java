package com.elrolix.cleanboost.modules.complete;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import bb.k_2;
import bb.l_2;
import bb.u_2;

import com.clean.cpucooler.booster.R;
import com.facebook.appevents.o_2;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;

import app.complete.BaseCompleteActivity;
import app.complete.ScreenViewModel;

import app.ui.binding.LinearPairBinding;

import n1.a_2;

import org.json.JSONObject;

import ra.h_2;
import ra.j_2;

import sa.n_2;

import app.analytics.AnalyticsTracker;

public final class WifiComplete extends BaseCompleteActivity {
    public final h_2 binding = new h_2<>(new InflateBinding());

    @Override
    public final void setupContent() {
        ((LinearPairBinding) this.binding.getValue()).setViewModel(getViewModel());
        ScreenViewModel viewModel = getViewModel();
        viewModel.message.k(getIntent().getStringExtra("message"));
        // Any non-zero riskCount picks the not-secure background. A missing extra defaults to 0,
        // which picks the secure one.
        viewModel.iconRes.k(getIntent().getIntExtra("riskCount", 0) != 0 ? R.drawable.wifi_not_security_bg : R.drawable.wifi_security_bg);
        try {
            String resultJ = getIntent().getStringExtra("resultJb");
            // A missing "resultJb" becomes "", which JSONObject rejects with an exception; the
            // catch below then leaves every icon unchanged.
            JSONObject resultInfo = new JSONObject(resultJ == null ? "" : resultJ);
            // getInt throws when a key is absent or not numeric. Checks after that point are
            // skipped, but icons set before it stay set.
            if (resultInfo.getInt("WifiAuth") > 0) {
                viewModel.wifiAuthIcon.k(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("ARPSpoofing") > 0) {
                viewModel.arpSpoofingIcon.k(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("DNSSpoofing") > 0) {
                viewModel.dnsSpoofingIcon.k(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("SSLStrip") > 0) {
                viewModel.sslStripIcon.k(R.drawable.wifi_not_security);
            }
            if (resultInfo.getInt("SSLSplit") > 0) {
                viewModel.sslSplitIcon.k(R.drawable.wifi_not_security);
            }
            j_2 unit = j_2.a;
        } catch (Throwable e) {
            u_2.j(e);
        }
    }

    @Override
    public final a_2 getContentView() {
        return (LinearPairBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // Same handling as SpeedComplete, but triggered by "speed_test". Without o_2.g() being
        // true, the toast shows and the screen stays.
        if (k_2.a(event, "speed_test")) {
            AnalyticsTracker.logEventWithParams("complete_wifisec_test", n_2.b);
            if (o_2.g()) {
                startActivity(new Intent(this, SpeedActivity.class));
                finish();
                return;
            }
            Toast.makeText(o_2.e(), getString(R.string.no_network), 0).show();
        }
    }

    private final class InflateBinding extends l_2 implements ab.a_2 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object a() {
            WifiComplete complete = WifiComplete.this;
            LayoutInflater layoutInflater = complete.getLayoutInflater();
            FrameLayout container = complete.createBinding().container;
            return (LinearPairBinding) ViewDataBinding.m(layoutInflater, R.layout.complete_wifi, container, false,
                    null);
        }
    }
}
