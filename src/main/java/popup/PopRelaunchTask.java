/*
 * A two-state coroutine: the first resume sets label to 1 and suspends in delay. The resume after
 * the delay skips that branch and checks the shared flag before posting the pop of the stored type
 * again.
 */
package popup;

import app.cleaner.model.PopInfo;
import app.popup.PopNotifier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * Launched by ClickEventReceiver when a pop is swiped away: after refresh_interval seconds
 * (PopInfo.startCount) it posts the last built pop again, unless a close, click or second swipe
 * has cleared PopNotifier.cancelled meanwhile.
 */
public final class PopRelaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String type;
    /**
     * Records the resume point: 0 on first entry, 1 once the delay has been started.
     */
    public int label;

    public PopRelaunchTask(String type, Continuation<? super PopRelaunchTask> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies type into the new instance, so every launch reposts the same pop type.
        return (Continuation) new PopRelaunchTask(this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PopRelaunchTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // startCount is read as seconds, so 30 waits 30000 ms. If delay returns without
            // suspending, as it does for zero or negative times, execution falls through at once.
            if (DelayKt.delay(PopInfo.startCount * 1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // The static flag is read only once, after the wait, so only its value at that moment
        // decides whether the pop is posted again.
        if (PopNotifier.cancelled) {
            PopNotifier.postNotification(this.type);
        }
        return Unit.INSTANCE;
    }
}
