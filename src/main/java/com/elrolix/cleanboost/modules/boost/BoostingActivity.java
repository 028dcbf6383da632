package com.elrolix.cleanboost.modules.boost;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.n_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import animation.listeners.AnimationUpdateHandler;

import base.BaseActivity;

import bb.l_2;

import app.boost2.AddPointCoroutine;
import app.boost2.BoostAnimatorListener;
import app.boost2.BoostViewModel;
import app.boost2.CleanProcessesCoroutine;
import app.boost2.ScanClickObserver;

import com.clean.cpucooler.booster.R;

import app.ui.binding.ProgressBaseBinding;

import jb.b1_2;
import jb.g0_2;
import jb.x_2;

import ra.h_2;

public final class BoostingActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public final h_2 binding = new h_2<>(new InflateBinding());
    public final h_2 viewModel = new h_2<>(new CreateViewModel());

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void startBoosting() {
        ((ProgressBaseBinding) this.binding.getValue()).setViewModel((BoostViewModel) this.viewModel.getValue());
        BoostViewModel boostViewModel = (BoostViewModel) this.viewModel.getValue();
        ValueAnimator current = boostViewModel.animator;
        if (current != null) {
            current.cancel();
        }
        // Reset to 0 first so the bar does not briefly show the previous run's value.
        boostViewModel.progress.k(0);
        // Counts 0 to 100 linearly over 4 seconds, about 25 steps per second.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(4000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateHandler(boostViewModel, 1));
        animator.addListener(new BoostAnimatorListener(boostViewModel));
        animator.start();
        // Kept on the view model so a later call can cancel it before starting again.
        boostViewModel.animator = animator;
        // Cancel a clean still running before starting a new one
        b1_2 cleanJob = boostViewModel.cleanJob;
        if (cleanJob != null) {
            cleanJob.r(null);
        }
        x_2 scope = i0.b_2.i(boostViewModel);
        // Both coroutines below run on this dispatcher in the view model's scope.
        kotlinx.coroutines.scheduling.b_2 dispatcher = g0_2.b;
        // Only the clean job is stored, and it is the one cancelled on the next call. The point
        // coroutine below is started without keeping a reference.
        boostViewModel.cleanJob = n_2.e(scope, dispatcher,
                new CleanProcessesCoroutine(boostViewModel, boostViewModel.processes, null), 2);
        n_2.e(i0.b_2.i(boostViewModel), dispatcher, new AddPointCoroutine(boostViewModel, null), 2);
        ((BoostViewModel) this.viewModel.getValue()).resultLiveData.d(this, new ScanClickObserver(this, 0));
    }

    @Override
    public final ViewDataBinding createBinding() {
        return (ProgressBaseBinding) this.binding.getValue();
    }

    private final class CreateViewModel extends l_2 implements ab.a_2 {
        CreateViewModel() {
            super(0);
        }

        @Override
        public final Object a() {
            return new ViewModelProvider(BoostingActivity.this).get(BoostViewModel.class);
        }
    }

    private final class InflateBinding extends l_2 implements ab.a_2 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object a() {
            LayoutInflater layoutInflater = BoostingActivity.this.getLayoutInflater();
            return (ProgressBaseBinding) ViewDataBinding.m(layoutInflater, R.layout.activity_boosting, null, false,
                    null);
        }
    }
}
