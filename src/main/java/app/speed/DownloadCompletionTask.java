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

@wa.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$downloadSpeed$1$onCompletion$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadCompletionTask extends wa.SuspendLambda implements Function2 {
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ c_2 $speed;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadCompletionTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u_2.A(result);
        SpeedModel speedModel = this.this$0;
        b1_2 job = speedModel.job;
        if (job != null) {
            job.r(null);
        }
        // Dividing by 1024 twice turns 5,242,880 into 5.0. The full rate is shown here, with no
        // division by three.
        float rate = ((float) this.$speed.a.longValue()) / 1024.0f / 1024.0f;
        // The sweep starts from the old lastSpeed, so lastSpeed must be overwritten only
        // afterwards.
        SpeedModel.animateSpeed(speedModel, rate, speedModel.lastSpeed);
        // No locale is given, so the default locale picks the decimal separator; 5.0 becomes
        // "5.00" with a point.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(rate)}, 1));
        Intrinsics.e(format, "format(format, *args)");
        speedModel.downloadText.k(format);
        speedModel.lastSpeed = rate;
        // Runs last because startTest replaces job and the listener list, which moves the test to
        // the upload phase.
        SpeedModel.startTest(speedModel);
        return Unit.a;
    }

    public DownloadCompletionTask(SpeedModel speedModel, c_2 speedResult, Continuation<? super DownloadCompletionTask> continuation) {
        super(continuation);
        this.this$0 = speedModel;
        this.$speed = speedResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadCompletionTask(this.this$0, this.$speed, (Continuation) continuation);
    }
}
