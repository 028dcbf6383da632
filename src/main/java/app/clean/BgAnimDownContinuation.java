/*
 * Coroutine body that replaces the owner model's animator with a linear fade from 1 to 0 over the
 * given duration. Any animator already stored on the model is cancelled first. The new one is
 * stored back so that the next call can cancel it in turn. Each update frame goes to a
 * SecurityAnimListener built with the model and 0.
 */
package app.clean;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.clean.CleanModel$bgAnimDown$1", f = "CleanModel.kt", l = {}, m = "invokeSuspend")
public final class BgAnimDownContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanModel owner;
    public final long duration;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BgAnimDownContinuation(this.owner, this.duration, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any animator is touched.
        ResultKt.throwOnFailure(result);
        CleanModel cleanModel = this.owner;
        ValueAnimator valueAnimator = cleanModel.animator;
        if (valueAnimator != null) {
            // Cancelling first keeps two animators from driving the same model at once.
            valueAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(this.duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new SecurityAnimListener(cleanModel, 0));
        animator.start();
        // The field is stored after start, so it holds the most recent animator for the next
        // cancel.
        cleanModel.animator = animator;
        return kotlin.Unit.INSTANCE;
    }

    public BgAnimDownContinuation(CleanModel cleanModel, long duration, kotlin.coroutines.Continuation<? super BgAnimDownContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = cleanModel;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance with the same owner and duration and runs its body
        // once. The body has no suspension point, so it finishes within this call.
        return ((BgAnimDownContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
