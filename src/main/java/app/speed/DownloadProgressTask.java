package app.speed;

import ab.Function2;

import androidx.databinding.ObservableField;

import bb.Intrinsics;
import bb.u_2;

import java.util.Arrays;

import jb.CoroutineScope;

import ra.Unit;

import coroutines.Continuation;

@wa.DebugMetadata(c = "com.elrolix.cleanboost.modules.main.speed.SpeedModel$downloadSpeed$1$onProgress$1", f = "SpeedModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressTask extends wa.SuspendLambda implements Function2 {
    public final /* synthetic */ SpeedModel this$0;
    public final /* synthetic */ float $progressSpeed;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadProgressTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u_2.A(result);
        SpeedModel speedModel = this.this$0;
        // The sweep starts at lastSpeed, which is updated only further down, so the order matters.
        SpeedModel.animateSpeed(speedModel, this.$progressSpeed, speedModel.lastSpeed);
        ObservableField<String> text = speedModel.downloadText;
        // Two decimals in the default locale; 12.5 becomes "12.50" where the separator is a point.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{new Float(this.$progressSpeed)}, 1));
        Intrinsics.e(format, "format(format, *args)");
        text.k(format);
        // The next reading animates from this value.
        speedModel.lastSpeed = this.$progressSpeed;
        return Unit.a;
    }

    public DownloadProgressTask(SpeedModel speedModel, float speed, Continuation<? super DownloadProgressTask> continuation) {
        super(continuation);
        this.this$0 = speedModel;
        this.$progressSpeed = speed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadProgressTask(this.this$0, this.$progressSpeed, (Continuation) continuation);
    }
}
