/*
 * Applies one upload progress reading on the model's view-model scope. It animates the gauge from
 * lastSpeed to the reading, writes the reading with two decimals to uploadText, and stores it as
 * lastSpeed for the next animation. UploadSpeedListener.onProgress creates one task for each
 * accepted report and passes the reading in a FloatRef that it has already scaled down.
 */
package app.speed;

import kotlin.jvm.functions.Function2;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$uploadSpeed$1$onProgress$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SpeedModel model;
    public final /* synthetic */ Ref.FloatRef speed;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadProgressTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        Ref.FloatRef speed = this.speed;
        SpeedModel model = this.model;
        // The FloatRef is shared with the listener, so element is read when the task runs, not when it
        // is created.
        SpeedModel.animateSpeed(model, speed.element, model.lastSpeed);
        ObservableField<String> text = model.uploadText;
        // Uses the default locale, so 1.5 becomes "1.50", or "1,50" in a locale that uses a
        // decimal comma.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(speed.element)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        text.set(format);
        // Set after animateSpeed has used the previous value as its start point.
        model.lastSpeed = speed.element;
        return Unit.INSTANCE;
    }

    public UploadProgressTask(SpeedModel model, Ref.FloatRef speed, Continuation<? super UploadProgressTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.speed = speed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new task shares the same FloatRef rather than a copy of its value.
        return (Continuation<Unit>) (Continuation) new UploadProgressTask(this.model, this.speed, (Continuation) completion);
    }
}
