package app.speed;

import androidx.appcompat.widget.n_2;

import bb.Intrinsics;

import ma.c_2;

public final class DownloadSpeedListener implements na.a_2 {

    public final SpeedModel model;

    public DownloadSpeedListener(SpeedModel model) {
        this.model = model;
    }


    @Override
    public final void b(float progress, c_2 speed) {
        // Only calls with progress at 1.0 or above reach the gauge; lower values are dropped.
        if (progress < 1.0f) return;
        long longValue = speed.a.longValue();
        float rate = longValue / 1024.0f / 1024.0f;
        // Raise the gauge maximum to the next multiple of ten above 125% of the rate
        if (model.peakSpeed <= rate) {
            // Example: rate 8.0 gives 10 / 10 * 10 + 10 = 20; rate 3.0 gives 0 + 10 = 10.
            model.peakSpeed = (int) (rate * 1.25) / 10 * 10 + 10;
        }
        n_2.e(i0.b_2.i(model), null, new DownloadProgressTask(model, rate, null), 3);
    }

    @Override
    public final void c(oa.a_2 code, String msg) {
        Intrinsics.f(msg, "errorMessage");
        model.finished.j(false);
    }

    @Override
    public final void a(c_2 speed) {
        n_2.e(i0.b_2.i(model), null, new DownloadCompletionTask(model, speed, null), 3);
    }
}
