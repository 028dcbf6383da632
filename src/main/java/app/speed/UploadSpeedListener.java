/*
 * Receives speed-test callbacks during the upload phase and is registered by SpeedModel.startTest.
 * Accepted progress readings and the final report are launched as tasks in the model's view-model
 * scope, and errors post false to finished.
 */
package app.speed;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class UploadSpeedListener implements ISpeedTestListener {

    public final SpeedModel model;

    public UploadSpeedListener(SpeedModel model) {
        this.model = model;
    }
    
    @Override
    public final void onProgress(float progress, SpeedTestReport speed) {
        // Reports with progress below 1 are dropped.
        if (progress < 1.0f) return;

        Ref.FloatRef rate = new Ref.FloatRef();
        rate.element = speed.getTransferRateBit().longValue() / 1024.0f / 1024.0f;
        // Readings at or above peakSpeed are skipped. With peakSpeed 50, a reading of 60 is
        // skipped, and while peakSpeed is still 0 every reading is skipped.
        if (rate.element >= model.peakSpeed) return;

        // Below the gauge maximum a third of the measured rate is shown
        rate.element /= 3;
        // For example, a reading of 30 with peakSpeed 50 is shown as 10.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadProgressTask(model, rate, null));
    }

    @Override
    public final void onError(SpeedTestError code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "errorMessage");
        model.finished.postValue(false);
    }

    @Override
    public final void onCompletion(SpeedTestReport speed) {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadCompletionTask(model, speed, null));
    }
}
