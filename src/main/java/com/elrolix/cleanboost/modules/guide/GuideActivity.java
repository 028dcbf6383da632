package com.elrolix.cleanboost.modules.guide;

import android.view.LayoutInflater;

import androidx.activity.result.d_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.analytics.EventReporter;

import base.BaseActivity;

import app.ui.binding.AbstractPanelBinding;

import callbacks.ResultCallback;

import contracts.ResultContract;

import functions.Function0;

import lang.Tracker;

import app.complete.LoadObserver;

import runtime.LambdaBase;

import viewmodels.GuideViewModel;

/**
 * Onboarding screen. Both Tracker holders are built from the loaders below, and setupViews and
 * getBinding read them through getValue.
 */
public final class GuideActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;
    public final Tracker viewModel = new Tracker<>(new ViewModelLoader());
    public final Tracker binding = new Tracker<>(new BindingLoader());
    public final d_2 resultLauncher = (d_2) u(new ResultContract(), new ResultCallback(this, 5));

    private final class ViewModelLoader extends LambdaBase implements Function0 {
        ViewModelLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The provider is scoped to this activity, so the same GuideViewModel instance
            // survives configuration changes.
            return (GuideViewModel) new ViewModelProvider(GuideActivity.this).get(GuideViewModel.class);
        }
    }

    private final class BindingLoader extends LambdaBase implements Function0 {
        BindingLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = GuideActivity.this.getLayoutInflater();
            // Reads static state of the binding classes before inflating.
            int marker = AbstractPanelBinding.marker;
            DataBinderMapperImpl mapper = f_2.a;
            // Inflates with no parent and without attaching, so the returned root is not yet in
            // any view hierarchy.
            return (AbstractPanelBinding) ViewDataBinding.m(layoutInflater,
                    com.clean.cpucooler.booster.R.layout.activity_guide, null, false, null);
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
    public final void setupViews() {
        ((AbstractPanelBinding) binding.getValue()).setPanelState((GuideViewModel) viewModel.getValue());
        ((GuideViewModel) viewModel.getValue()).state.observe(this, new LoadObserver(this, 1));
        Tracker analyticsHolder = AnalyticsTracker.analyticsHolder;
        AnalyticsTracker.getAnalytics().a(null, "cb_start_page_s");
        EventReporter.sendEvent(EventReporter.INSTANCE, "cb_start_page_s", null, 6);
    }

    @Override
    public final ViewDataBinding getBinding() {
        return (ViewDataBinding) binding.getValue();
    }
}
