/*
 * Holds the state of a download-then-upload speed test: the socket, the running job, the gauge
 * animator, the last shown rate, the display texts, a finished flag and the gauge maximum. The
 * listener and task classes read and write these public fields directly. animateSpeed drives the
 * gauge, and startTest switches the socket to the upload phase.
 */
package app.speed;

import android.animation.ValueAnimator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.MutableLiveData;

import animation.listeners.AnimationUpdateHandler;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import fr.bmartel.speedtest.SpeedTestSocket;

import app.base.ActionHandler;

public final class SpeedModel extends ActionHandler {

    public final SpeedTestSocket speedTest = new SpeedTestSocket();
    public Job job;
    public ValueAnimator animator;
    public float lastSpeed;
    public final ObservableField<String> downloadText = new ObservableField<>("0");
    public final ObservableField<String> uploadText = new ObservableField<>("0");
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public final ObservableFloat progress = new ObservableFloat(0.0f);
    /**
     * Gauge maximum, raised by download readings; it starts at 0.
     */
    public int peakSpeed;

    public static final void animateSpeed(SpeedModel speedModel, float speed, float previousSpeed) {
        ValueAnimator valueAnimator = speedModel.animator;
        if (valueAnimator != null) {
            // Cancelling the running animation keeps two animators from updating the gauge at
            // once.
            valueAnimator.cancel();
        }
        ValueAnimator newAnimator = ValueAnimator.ofFloat(previousSpeed, speed).setDuration(1000L);
        newAnimator.addUpdateListener(new AnimationUpdateHandler(speedModel, 2));
        newAnimator.start();
        speedModel.animator = newAnimator;
    }

    public static final void startTest(SpeedModel speedModel) {
        SpeedTestSocket speedTest = speedModel.speedTest;
        // Removes the listeners registered so far, so later socket callbacks reach only the upload
        // listener.
        speedTest.clearListeners();
        speedTest.addSpeedTestListener(new UploadSpeedListener(speedModel));
        // Runs UploadSpeedCoroutine on the IO dispatcher and stores its job, which
        // UploadCompletionTask later cancels.
        speedModel.job = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(speedModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadSpeedCoroutine(speedModel));
    }
}
