package app.speed;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.n_2;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.u_2;

import animation.listeners.AnimationUpdateHandler;

import jb.g0_2;
import jb.j1_2;

import ma.d_2;

import o9.ActionHandler;

public final class SpeedModel extends ActionHandler {

    public final d_2 speedTest = new d_2();
    public j1_2 job;
    public ValueAnimator animator;
    public float lastSpeed;
    public final ObservableField<String> downloadText = new ObservableField<>("0");
    public final ObservableField<String> uploadText = new ObservableField<>("0");
    public final u_2<Boolean> finished = new u_2<>();
    public final ObservableFloat progress = new ObservableFloat(0.0f);
    /**
     * Gauge maximum in the same units as the rates. It starts at 0 and the download listener
     * raises it.
     */
    public int peakSpeed;

    public static final void animateSpeed(SpeedModel speedModel, float speed, float previousSpeed) {
        ValueAnimator valueAnimator = speedModel.animator;
        if (valueAnimator != null) {
            // Only one sweep runs at a time, and a new reading cancels the previous one partway
            // through.
            valueAnimator.cancel();
        }
        ValueAnimator newAnimator = ValueAnimator.ofFloat(previousSpeed, speed).setDuration(1000L);
        newAnimator.addUpdateListener(new AnimationUpdateHandler(speedModel, 2));
        newAnimator.start();
        speedModel.animator = newAnimator;
    }

    public static final void startTest(SpeedModel speedModel) {
        d_2 speedTest = speedModel.speedTest;
        // The list is cleared first so that the upload listener is the only entry left.
        speedTest.d.clear();
        speedTest.d.add(new UploadSpeedListener(speedModel));
        // The job is kept so that a completion task can reach it before showing the final value.
        speedModel.job = n_2.e(i0.b_2.i(speedModel), g0_2.b, new UploadSpeedCoroutine(speedModel, null), 2);
    }
}
