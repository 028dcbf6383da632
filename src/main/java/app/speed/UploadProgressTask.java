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
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ Ref.FloatRef $speed;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadProgressTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Ref.FloatRef floatRef = this.$speed;
        SpeedModel speedModel = this.this$0;
        // The FloatRef is shared with the listener, so b is read when the task runs, not when it
        // is created.
        SpeedModel.animateSpeed(speedModel, floatRef.element, speedModel.lastSpeed);
        ObservableField<String> text = speedModel.uploadText;
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(floatRef.element)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        text.set(format);
        // This value is the start of the next reading's animation. It is set after animating, so
        // the order matters.
        speedModel.lastSpeed = floatRef.element;
        return Unit.INSTANCE;
    }

    public UploadProgressTask(SpeedModel speedModel, Ref.FloatRef floatRef, Continuation<? super UploadProgressTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = speedModel;
        this.$speed = floatRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadProgressTask(this.this$0, this.$speed, (Continuation) completion);
    }
}
