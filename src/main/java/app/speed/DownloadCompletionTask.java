/*
 * Runs once the download measurement completes. It stops the job stored on the model and turns the
 * final report into a rate. It animates the gauge from the last shown value to that rate, shows
 * the rate with two decimals as download text, and then starts the upload phase through
 * SpeedModel.startTest. DownloadSpeedListener.onCompletion launches instances in the model's
 * view-model scope.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$downloadSpeed$1$onCompletion$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadCompletionTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SpeedModel model;
    public final /* synthetic */ SpeedTestReport report;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh task bound to the given continuation and runs its body at once with Unit,
        // so the copy, not this instance, does the work.
        return ((DownloadCompletionTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedModel model = this.model;
        // Cancelled before startTest runs, because startTest overwrites model.job with the upload
        // job.
        Job job = model.job;
        if (job != null) {
            job.cancel(null);
        }
        // longValue drops the fraction of the bit rate, then two divisions by 1024 scale it; for
        // example 5,242,880 bits gives 5.0.
        float rate = ((float) this.report.getTransferRateBit().longValue()) / 1024.0f / 1024.0f;
        SpeedModel.animateSpeed(model, rate, model.lastSpeed);
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(rate)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        model.downloadText.set(format);
        model.lastSpeed = rate;
        SpeedModel.startTest(model);
        return Unit.INSTANCE;
    }

    public DownloadCompletionTask(SpeedModel model, SpeedTestReport report, Continuation<? super DownloadCompletionTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.report = report;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadCompletionTask(this.model, this.report, (Continuation) completion);
    }
}
