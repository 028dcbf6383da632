package app.speed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import fr.bmartel.speedtest.SpeedTestReport;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$uploadSpeed$1$onCompletion$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCompletionTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ SpeedTestReport $speed;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadCompletionTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedModel speedModel = this.this$0;
        Job job = speedModel.job;
        if (job != null) {
            job.cancel(null);
        }
        // The full rate is shown here, not the third used for progress readings.
        float rate = ((float) this.$speed.getTransferRateBit().longValue()) / 1024.0f / 1024.0f;
        // Must run before lastSpeed is overwritten, because the sweep starts from the old value.
        SpeedModel.animateSpeed(speedModel, rate, speedModel.lastSpeed);
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(rate)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        speedModel.uploadText.set(format);
        speedModel.lastSpeed = rate;
        // true marks the run as complete, and the error callbacks set false instead. Unlike the
        // download completion, no further test starts.
        speedModel.finished.postValue(true);
        return Unit.INSTANCE;
    }

    public UploadCompletionTask(SpeedModel speedModel, SpeedTestReport speedResult, Continuation<? super UploadCompletionTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = speedModel;
        this.$speed = speedResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadCompletionTask(this.this$0, this.$speed, (Continuation) completion);
    }
}
