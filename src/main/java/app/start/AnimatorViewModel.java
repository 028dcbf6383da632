package app.start;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.k_2;

import animation.listeners.AnimationUpdateHandler;

import viewmodel.ActionHandler;

public final class AnimatorViewModel extends ActionHandler {
    public final k_2 progress = new k_2(0);

    /**
     * Counts progress linearly from startValue to 100 over duration ms, e.g. 40 over 3000 ms
     * climbs 20 per second. It starts at once; z decides the jump at the end.
     */
    public final ValueAnimator animateProgress(long duration, int startValue, boolean z) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateHandler(this, 4));
        animator.addListener(new JumpMainAnimatorListener(z, this));
        animator.start();
        return animator;
    }
}
