package com.elrolix.cleanboost.modules.guide;

import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.analytics.EventReporter;

import base.BaseActivity;

import app.ui.binding.ActivityGuideBinding;

import callbacks.ResultCallback;

import contracts.ResultContract;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.complete.GuideTapObserver;

import kotlin.jvm.internal.Lambda;

import panel.PanelViewModel;

/**
 * Onboarding screen. Both Lazy holders are built from the loaders below, and initViews and
 * createBinding read them through getValue.
 */
public final class GuideActivity extends BaseActivity {
    public final Lazy viewModel = LazyKt.lazy(new ViewModelLoader());
    public final Lazy binding = LazyKt.lazy(new BindingLoader());
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ResultContract(), new ResultCallback(this, 5));

    private final class ViewModelLoader extends Lambda implements Function0 {
        ViewModelLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The provider is scoped to this activity, so the same PanelViewModel instance
            // survives configuration changes.
            return new ViewModelProvider(GuideActivity.this).get(PanelViewModel.class);
        }
    }

    private final class BindingLoader extends Lambda implements Function0 {
        BindingLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = GuideActivity.this.getLayoutInflater();
            // Inflates with no parent and without attaching, so the returned root is not yet in
            // any view hierarchy.
            return (ActivityGuideBinding) DataBindingUtil.inflate(layoutInflater,
                    com.clean.cpucooler.booster.R.layout.activity_guide, null, false);
        }
    }

    @Override
    public final boolean shouldShowBanner() {
        // This screen never shows a banner.
        return false;
    }

    /**
     * The view model is bound into the layout before its state is observed. The start-page view is
     * then logged to both analytics channels under the same event name.
     */
    @Override
    public final void initViews() {
        ((ActivityGuideBinding) binding.getValue()).setPanelState((PanelViewModel) viewModel.getValue());
        ((PanelViewModel) viewModel.getValue()).resultLiveData.observe(this, new GuideTapObserver(this, 1));
        AnalyticsTracker.getAnalytics().logEvent("cb_start_page_s", null);
        EventReporter.sendEvent(EventReporter.INSTANCE, "cb_start_page_s", null, 6);
    }

    @Override
    public final ViewDataBinding createBinding() {
        return (ViewDataBinding) binding.getValue();
    }
}
