/*
 * Runs once the upload measurement completes and ends the test. It cancels the job stored on the
 * model and converts the final report to a rate. It animates the gauge from the last shown value,
 * shows the rate with two decimals as upload text, and posts true to finished.
 * UploadSpeedListener.onCompletion launches it in the model's view-model scope.
 */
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
    public final /* synthetic */ SpeedModel model;
    public final /* synthetic */ SpeedTestReport report;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body on a fresh copy bound to the given continuation, passing Unit as the
        // result.
        return ((UploadCompletionTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedModel model = this.model;
        Job job = model.job;
        // This is the upload job that SpeedModel.startTest stored.
        if (job != null) {
            job.cancel(null);
        }
        // The full rate is used here, unlike the third shown during progress; for example
        // 3,145,728 bits gives 3.0.
        float rate = ((float) this.report.getTransferRateBit().longValue()) / 1024.0f / 1024.0f;
        SpeedModel.animateSpeed(model, rate, model.lastSpeed);
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(rate)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        model.uploadText.set(format);
        model.lastSpeed = rate;
        // Posted last, after the text and lastSpeed are updated.
        model.finished.postValue(true);
        return Unit.INSTANCE;
    }

    public UploadCompletionTask(SpeedModel model, SpeedTestReport report, Continuation<? super UploadCompletionTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.report = report;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadCompletionTask(this.model, this.report, (Continuation) completion);
    }
}
