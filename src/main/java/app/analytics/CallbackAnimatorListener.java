/*
 * Adapts an AnimationHost into an animator listener that runs it as a no-argument callback when an
 * animation ends, while start, repeat and cancel events only null-check their argument.
 */
package app.analytics;

import android.animation.Animator;

import app.clean.AnimationHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
    public final Function0 onFinished;

    public CallbackAnimatorListener(AnimationHost animationHost) {
        this.onFinished = animationHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android's Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so the host
        // also runs after a cancel.
        this.onFinished.invoke();
    }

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
}
