package app.start;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableInt;

import animation.listeners.AnimationUpdateHandler;

import app.base.ActionHandler;

public final class AnimatorViewModel extends ActionHandler {
    public final ObservableInt progress = new ObservableInt(0);

    /**
     * Counts progress linearly from startValue to 100 over duration ms, e.g. 40 over 3000 ms
     * climbs 20 per second. It starts at once; jumpToMain decides the jump at the end.
     */
    public final ValueAnimator animateProgress(long duration, int startValue, boolean jumpToMain) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateHandler(this, 4));
        animator.addListener(new JumpMainAnimatorListener(jumpToMain, this));
        animator.start();
        return animator;
    }
}
