package app.speed;

import ab.Function2;

import androidx.databinding.ObservableField;

import bb.FloatRef;
import bb.Intrinsics;
import bb.u_2;

import java.util.Arrays;

import jb.CoroutineScope;

import ra.Unit;

import coroutines.Continuation;

@wa.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$uploadSpeed$1$onProgress$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressTask extends wa.SuspendLambda implements Function2 {
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ FloatRef $speed;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UploadProgressTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u_2.A(result);
        FloatRef floatRef = this.$speed;
        SpeedModel speedModel = this.this$0;
        // The FloatRef is shared with the listener, so b is read when the task runs, not when it
        // is created.
        SpeedModel.animateSpeed(speedModel, floatRef.b, speedModel.lastSpeed);
        ObservableField<String> text = speedModel.uploadText;
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(floatRef.b)}, 1));
        Intrinsics.e(format, "format(format, *args)");
        text.k(format);
        // This value is the start of the next reading's animation. It is set after animating, so
        // the order matters.
        speedModel.lastSpeed = floatRef.b;
        return Unit.a;
    }

    public UploadProgressTask(SpeedModel speedModel, FloatRef floatRef, Continuation<? super UploadProgressTask> continuation) {
        super(continuation);
        this.this$0 = speedModel;
        this.$speed = floatRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadProgressTask(this.this$0, this.$speed, (Continuation) continuation);
    }
}
