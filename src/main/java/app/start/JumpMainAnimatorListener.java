/*
 * Listens to the progress animator and, when it ends, posts the "jump_main" result to the view
 * model if it was built with jumpToMain set; with the flag false, ending does nothing. The other
 * callbacks only check that their argument is non-null.
 */
package app.start;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class JumpMainAnimatorListener implements Animator.AnimatorListener {
    public final boolean jumpToMain;
    public final AnimatorViewModel viewModel;

    public JumpMainAnimatorListener(boolean jumpToMain, AnimatorViewModel viewModel) {
        this.jumpToMain = jumpToMain;
        this.viewModel = viewModel;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation
        // still triggers the jump when the flag is set.
        if (this.jumpToMain) {
            this.viewModel.resultLiveData.postValue("jump_main");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
