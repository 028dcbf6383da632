/*
 * Receives speed-test callbacks during the download phase and hands each one to the model.
 * Progress readings and the final report become coroutines launched in the model's view-model
 * scope, while errors post false to finished. onProgress also raises the model's peakSpeed, which
 * UploadSpeedListener later uses as its cut-off.
 */
package app.speed;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class DownloadSpeedListener implements ISpeedTestListener {

    public final SpeedModel model;

    public DownloadSpeedListener(SpeedModel model) {
        this.model = model;
    }


    @Override
    public final void onProgress(float progress, SpeedTestReport speed) {
        // Reports with progress below 1 are dropped.
        if (progress < 1.0f) return;
        long rateBits = speed.getTransferRateBit().longValue();
        float rate = rateBits / 1024.0f / 1024.0f;
        // Raise the gauge maximum to the next multiple of ten above 125% of the rate
        if (model.peakSpeed <= rate) {
            // For example, a rate of 37 gives 46.25, which truncates to 46, then to 40, plus 10,
            // so the maximum becomes 50.
            model.peakSpeed = (int) (rate * 1.25) / 10 * 10 + 10;
        }
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadProgressTask(model, rate, null));
    }

    @Override
    public final void onError(SpeedTestError code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "errorMessage");
        // postValue may be called from any thread; observers receive false on the main thread.
        model.finished.postValue(false);
    }

    @Override
    public final void onCompletion(SpeedTestReport speed) {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCompletionTask(model, speed, null));
    }
}
