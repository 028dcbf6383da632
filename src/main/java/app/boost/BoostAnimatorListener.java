/*
 * Reacts to the end of the boost animation by posting "complete" to the view model's result
 * LiveData, setting its state to 4 and cancelling any stored boost job. The cancel, repeat and
 * start callbacks only null-check their argument and do nothing else, so only a normal end drives
 * the view model.
 */
package app.boost;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class BoostAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public final BoostViewModel viewModel;

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        BoostViewModel boostViewModel = this.viewModel;
        // The "complete" event is posted before state becomes 4, so observers of the event run
        // ahead of the state change.
        boostViewModel.resultLiveData.setValue("complete");
        boostViewModel.state.set(4);
        // boostJob stays null when no job was stored, so the check skips the cancel, and passing
        // null gives the cancellation no specific cause.
        Job job = boostViewModel.boostJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    public BoostAnimatorListener(BoostViewModel boostViewModel) {
        this.viewModel = boostViewModel;
    }
}
