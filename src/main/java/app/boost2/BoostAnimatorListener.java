package app.boost2;

import android.animation.Animator;

import bb.k_2;

import jb.b1_2;

public final class BoostAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
        k_2.f(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        k_2.f(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        k_2.f(animator, "animator");
    }

    public final BoostViewModel viewModel;

    @Override
    public final void onAnimationEnd(Animator animator) {
        k_2.f(animator, "animator");
        BoostViewModel boostViewModel = this.viewModel;
        // The "complete" event is posted before state becomes 4, so observers of the event run
        // ahead of the state change.
        boostViewModel.event.i("complete");
        boostViewModel.state.k(4);
        b1_2 job = boostViewModel.boostJob;
        if (job != null) {
            job.r(null);
        }
    }

    public BoostAnimatorListener(BoostViewModel boostViewModel) {
        this.viewModel = boostViewModel;
    }
}
