package app.speed;

import ab.Function2;

import bb.Intrinsics;
import bb.u_2;

import java.util.Arrays;

import jb.CoroutineScope;
import jb.b1_2;

import ma.c_2;

import ra.Unit;

import coroutines.Continuation;

@wa.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$uploadSpeed$1$onCompletion$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCompletionTask extends wa.SuspendLambda implements Function2 {
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ c_2 $speed;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UploadCompletionTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u_2.A(result);
        SpeedModel speedModel = this.this$0;
        b1_2 job = speedModel.job;
        if (job != null) {
            job.r(null);
        }
        // The full rate is shown here, not the third used for progress readings.
        float rate = ((float) this.$speed.a.longValue()) / 1024.0f / 1024.0f;
        // Must run before lastSpeed is overwritten, because the sweep starts from the old value.
        SpeedModel.animateSpeed(speedModel, rate, speedModel.lastSpeed);
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(rate)}, 1));
        Intrinsics.e(format, "format(format, *args)");
        speedModel.uploadText.k(format);
        speedModel.lastSpeed = rate;
        // true marks the run as complete, and the error callbacks set false instead. Unlike the
        // download completion, no further test starts.
        speedModel.finished.j(true);
        return Unit.a;
    }

    public UploadCompletionTask(SpeedModel speedModel, c_2 speedResult, Continuation<? super UploadCompletionTask> continuation) {
        super(continuation);
        this.this$0 = speedModel;
        this.$speed = speedResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadCompletionTask(this.this$0, this.$speed, (Continuation) continuation);
    }
}
