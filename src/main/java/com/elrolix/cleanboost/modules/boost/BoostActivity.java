/*
 * Shows the device's memory use as a progress animation that runs from zero up to the used share
 * of memory. initViews binds a lazily created BoostViewModel to a lazily inflated layout, then
 * starts a one-second animator. The animator is stored on the view model, so a later call can
 * cancel it before starting another. The screen then observes the view model's resultLiveData
 * through ActivityEventObserver and logs an analytics message.
 */
package com.elrolix.cleanboost.modules.boost;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.boost.ActivityEventObserver;
import app.boost.BoostViewModel;
import app.boost.ProgressUpdateListener;

import com.clean.cpucooler.booster.R;
import util.AppUtils;

import app.ui.binding.ActivityBoostBinding;

import app.cleaner.model.MemoryInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.analytics.AnalyticsTracker;

public final class BoostActivity extends BaseActivity {
    /**
     * Inflated on the first getValue call. initViews and createBinding both read this one
     * instance, so the layout is inflated only once.
     */
    public final Lazy binding = LazyKt.lazy(new InflateBinding());
    /**
     * ViewModelProvider returns the same BoostViewModel for this activity across configuration
     * changes, so state stored on it, such as the animator, outlives a recreated activity.
     */
    public final Lazy viewModel = LazyKt.lazy(new CreateViewModel());

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void initViews() {
        ((ActivityBoostBinding) this.binding.getValue()).setViewModel((BoostViewModel) this.viewModel.getValue());
        BoostViewModel boostViewModel = (BoostViewModel) this.viewModel.getValue();
        MemoryInfo memoryInfo = AppUtils.getMemoryInfo(AppUtils.getApp());
        // The view model can still hold an animator from an earlier initViews call. Cancelling it
        // first keeps two animators from updating the same view model at once.
        ValueAnimator current = boostViewModel.animator;
        if (current != null) {
            current.cancel();
        }
        // The float division turns a percentage into a fraction. For example, usePercent 65
        // animates from 0.0 to 0.65 over the 1000 ms set below.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, memoryInfo.usePercent / 100.0F);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        animator.addUpdateListener(new ProgressUpdateListener(0, memoryInfo, boostViewModel));
        animator.start();
        // Stored after start so that the next initViews call finds it and cancels it.
        boostViewModel.animator = animator;
        ((BoostViewModel) this.viewModel.getValue()).resultLiveData.observe(this, new ActivityEventObserver(this, 0));
        AnalyticsTracker.logMessage("cb_boostnow_s");
    }

    @Override
    public final ViewDataBinding createBinding() {
        return (ActivityBoostBinding) this.binding.getValue();
    }

    private final class CreateViewModel extends Lambda implements Function0 {
        CreateViewModel() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelProvider(BoostActivity.this).get(BoostViewModel.class);
        }
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = BoostActivity.this.getLayoutInflater();
            return (ActivityBoostBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_boost, null, false);
        }
    }
}
