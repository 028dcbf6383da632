/*
 * Applies one download progress reading on the model's view-model scope. It animates the gauge
 * from lastSpeed to the new rate, writes the rate with two decimals to downloadText, and records
 * it as lastSpeed so the next reading animates from here. DownloadSpeedListener.onProgress creates
 * one task for each accepted report and passes the rate already converted to a float.
 */
package app.speed;

import kotlin.jvm.functions.Function2;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$downloadSpeed$1$onProgress$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SpeedModel model;
    public final /* synthetic */ float speed;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadProgressTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedModel model = this.model;
        SpeedModel.animateSpeed(model, this.speed, model.lastSpeed);
        ObservableField<String> text = model.downloadText;
        // Formatting uses the default locale, so 5.0 becomes "5.00", or "5,00" in a locale that
        // uses a decimal comma.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(this.speed)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        text.set(format);
        // Updated only after animateSpeed has taken the old value as its start point.
        model.lastSpeed = this.speed;
        return Unit.INSTANCE;
    }

    public DownloadProgressTask(SpeedModel model, float speed, Continuation<? super DownloadProgressTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.speed = speed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies model and speed into a new task for the given completion; the scope argument is
        // not used.
        return (Continuation<Unit>) (Continuation) new DownloadProgressTask(this.model, this.speed, (Continuation) completion);
    }
}
