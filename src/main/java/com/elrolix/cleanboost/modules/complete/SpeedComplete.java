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

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;

import app.complete.BaseCompleteActivity;
import app.complete.ScreenViewModel;

import app.ui.binding.CompleteSpeedBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.MapsKt;

import app.analytics.AnalyticsTracker;

public final class SpeedComplete extends BaseCompleteActivity {
    public final Lazy binding = LazyKt.lazy(new InflateBinding());


    @Override
    public final void setupContent() {
        ((CompleteSpeedBinding) this.binding.getValue()).setViewModel(getViewModel());
        ScreenViewModel viewModel = getViewModel();
        String upload = getIntent().getStringExtra("upload");
        String download = getIntent().getStringExtra("download");
        // The rates show only when the "upload" extra is non-null and fails the isBlank check; a
        // failed test sends no extras, and the no-result panel shows instead.
        boolean hasResult = !(upload == null || kotlin.text.StringsKt.isBlank(upload));
        viewModel.resultVisible.set(hasResult);
        // With "42.5" the download text reads download label, ": 42.5", then the mbps label.
        viewModel.downloadText.set(AppUtils.getApp().getString(R.string.download) + ": " + download + AppUtils.getApp().getString(R.string.mbps));
        viewModel.uploadText.set(AppUtils.getApp().getString(R.string.upload) + ": " + upload + AppUtils.getApp().getString(R.string.mbps));
    }

    @Override
    public final ViewBinding getContentView() {
        return (CompleteSpeedBinding) this.binding.getValue();
    }

    @Override
    public final void setOptimizeType(String event) {
        // Only "test_again" is handled. If AppUtils.isNetworkConnected() is true, a new speed test starts and this
        // screen finishes; otherwise the no_network toast shows and the screen stays.
        if (Intrinsics.areEqual(event, "test_again")) {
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
            return (CompleteSpeedBinding) DataBindingUtil.inflate(layoutInflater, R.layout.complete_speed, container, false);
        }
    }
}
