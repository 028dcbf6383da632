package app.speed;

import androidx.appcompat.widget.n_2;

import bb.FloatRef;
import bb.Intrinsics;

import ma.c_2;

public final class UploadSpeedListener implements na.a_2 {

    public final SpeedModel model;

    public UploadSpeedListener(SpeedModel model) {
        this.model = model;
    }
    
    @Override
    public final void b(float progress, c_2 speed) {
        // Progress below 1.0 is ignored here as well.
        if (progress < 1.0f) return;

        FloatRef floatRef = new FloatRef();
        floatRef.b = speed.a.longValue() / 1024.0f / 1024.0f;
        // Readings at or above peakSpeed are dropped with no update. While peakSpeed is still 0,
        // every non-negative rate stops here.
        if (floatRef.b >= model.peakSpeed) return;

        // Below the gauge maximum a third of the measured rate is shown
        floatRef.b /= 3;
        n_2.e(i0.b_2.i(model), null, new UploadProgressTask(model, floatRef, null), 3);
    }

    @Override
    public final void c(oa.a_2 code, String msg) {
        Intrinsics.f(msg, "errorMessage");
        model.finished.j(false);
    }

    @Override
    public final void a(c_2 speed) {
        n_2.e(i0.b_2.i(model), null, new UploadCompletionTask(model, speed, null), 3);
    }
}
