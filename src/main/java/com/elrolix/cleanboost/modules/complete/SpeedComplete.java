package com.elrolix.cleanboost.modules.complete;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import bb.k_2;
import bb.l_2;

import com.clean.cpucooler.booster.R;
import com.facebook.appevents.o_2;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;

import app.complete.BaseCompleteActivity;
import app.complete.ScreenViewModel;

import databinding.FrameTextBinding;

import n1.a_2;

import ra.h_2;

import sa.n_2;

import app.analytics.AnalyticsTracker;

public final class SpeedComplete extends BaseCompleteActivity {
    public final h_2 binding = new h_2<>(new InflateBinding());


    @Override
    public final void setupContent() {
        ((FrameTextBinding) this.binding.getValue()).setViewModel(getViewModel());
        ScreenViewModel viewModel = getViewModel();
        String stringExtra = getIntent().getStringExtra("upload");
        String stringExtra2 = getIntent().getStringExtra("download");
        viewModel.resultVisible.k(true);
        // The upload row is shown only when the "upload" extra is non-null and fails the ib.h_2.G
        // check.
        boolean z = (stringExtra == null || ib.h_2.G(stringExtra)) ? false : true;
        viewModel.uploadVisible.k(z);
        // The download text is always set. With "42.5" it reads download label, ": 42.5", then the
        // mbps label. A missing extra is concatenated as "null".
        viewModel.downloadText.k(o_2.e().getString(R.string.download) + ": " + stringExtra2 + o_2.e().getString(R.string.mbps));
        viewModel.uploadText.k(o_2.e().getString(R.string.upload) + ": " + stringExtra + o_2.e().getString(R.string.mbps));
    }

    @Override
    public final a_2 getContentView() {
        return (FrameTextBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // Only "test_again" is handled. If o_2.g() is true, a new speed test starts and this
        // screen finishes; otherwise the no_network toast shows and the screen stays.
        if (k_2.a(event, "test_again")) {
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
            SpeedComplete complete = SpeedComplete.this;
            LayoutInflater layoutInflater = complete.getLayoutInflater();
            FrameLayout container = complete.createBinding().container;
            return (FrameTextBinding) ViewDataBinding.m(layoutInflater, R.layout.complete_speed, container, false,
                    null);
        }
    }
}
