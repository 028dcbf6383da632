/*
 * Runs the boosting screen: a four-second linear animation drives the view model's progress from 0
 * to 100 while two coroutines run on the IO dispatcher. One coroutine is the clean and the other
 * is the point coroutine. All three handles (animator, boostJob, pointJob) live on the shared
 * BoostViewModel, and each is cancelled before it is replaced, so calling initViews again restarts
 * the work instead of doubling it. The jobs use the view model's scope, so they stop when the view
 * model is cleared, not when the activity is recreated. Results arrive through resultLiveData to
 * ScanClickObserver.
 */
package com.elrolix.cleanboost.modules.boost;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import animation.listeners.AnimationUpdateHandler;

import base.BaseActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.boost.AddPointCoroutine;
import app.boost.BoostAnimatorListener;
import app.boost.BoostViewModel;
import app.boost.CleanProcessesCoroutine;
import app.boost.ScanClickObserver;

import com.clean.cpucooler.booster.R;

import app.ui.binding.ActivityBoostingBinding;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BoostingActivity extends BaseActivity {
    /**
     * Inflated once on first access and shared by initViews and createBinding.
     */
    public final Lazy binding = LazyKt.lazy(new InflateBinding());
    public final Lazy viewModel = LazyKt.lazy(new CreateViewModel());

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void initViews() {
        ((ActivityBoostingBinding) this.binding.getValue()).setViewModel((BoostViewModel) this.viewModel.getValue());
        BoostViewModel boostViewModel = (BoostViewModel) this.viewModel.getValue();
        ValueAnimator current = boostViewModel.animator;
        if (current != null) {
            current.cancel();
        }
        // Resets progress before the new animator starts. Without this, a value left over from an
        // earlier run would show until the first animation frame.
        boostViewModel.progress.set(0);
        // With a linear interpolator over 4000 ms, the value rises by about one every 40 ms. For
        // example, at 2000 ms the animated value is 50.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(4000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateHandler(boostViewModel, 1));
        // BoostAnimatorListener receives the animator's lifecycle callbacks (start, end, cancel,
        // repeat) together with the view model.
        animator.addListener(new BoostAnimatorListener(boostViewModel));
        animator.start();
        boostViewModel.animator = animator;
        // Cancel a clean still running before starting a new one
        Job cleanJob = boostViewModel.boostJob;
        if (cleanJob != null) {
            cleanJob.cancel(null);
        }
        Job pointJob = boostViewModel.pointJob;
        if (pointJob != null) {
            pointJob.cancel(null);
        }
        // viewModelScope is cancelled when the view model is cleared, so both launched jobs end
        // with it.
        CoroutineScope scope = ViewModelKt.getViewModelScope(boostViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Both jobs are stored, so the next call cancels the clean and the point coroutine
        // before starting them again.
        boostViewModel.boostJob = BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT,
                new CleanProcessesCoroutine(boostViewModel));
        // Launched right after the clean job on the same scope and dispatcher, so the two
        // coroutines run at the same time.
        boostViewModel.pointJob = BuildersKt.launch(ViewModelKt.getViewModelScope(boostViewModel), dispatcher, CoroutineStart.DEFAULT, new AddPointCoroutine(boostViewModel));
        ((BoostViewModel) this.viewModel.getValue()).resultLiveData.observe(this, new ScanClickObserver(this, 0));
    }

    @Override
    public final ViewDataBinding createBinding() {
        return (ActivityBoostingBinding) this.binding.getValue();
    }

    private final class CreateViewModel extends Lambda implements Function0 {
        CreateViewModel() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelProvider(BoostingActivity.this).get(BoostViewModel.class);
        }
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = BoostingActivity.this.getLayoutInflater();
            return (ActivityBoostingBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_boosting, null, false);
        }
    }
}
