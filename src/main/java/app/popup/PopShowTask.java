/*
 * Runs as a coroutine body. The first pass builds the notification for type and target and posts
 * it. It then loops, waiting and reposting while PopNotifier.running holds and pendingCount stays
 * below the limit. The flag and the counter are shared statics in PopNotifier, so clearing running
 * or raising pendingCount from anywhere ends the loop after the current wait.
 */
package app.popup;

import app.cleaner.model.PopInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * Builds and posts the pop for PopTrigger.triggerPop. While it stays unanswered (running), it is
 * posted again every refresh_interval seconds (PopInfo.startCount), refresh_time times
 * (PopInfo.showCount), counted in PopNotifier.pendingCount.
 */
public final class PopShowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String type;
    public final String target;
    /**
     * 0 before the first run and 1 once suspended in delay. invokeSuspend uses it to tell a fresh
     * start from a resume.
     */
    public int label;

    public PopShowTask(String type, String target, Continuation<? super PopShowTask> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PopShowTask(this.type, this.target, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PopShowTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            PopNotifier.buildNotification(this.type, this.target);
            PopNotifier.postNotification(this.type);
        } else {
            PopNotifier.pendingCount++;
            PopNotifier.postNotification(this.type);
        }
        // With showCount 3 and pendingCount 0 on entry, the count goes to 1, 2 and 3 after
        // successive waits and the loop then stops, for four posts in all.
        while (PopNotifier.running && PopNotifier.pendingCount < PopInfo.showCount) {
            this.label = 1;
            // A startCount of 5 gives a 5000 ms wait.
            if (DelayKt.delay(PopInfo.startCount * 1000L, this) == suspended) {
                return suspended;
            }
            PopNotifier.pendingCount++;
            PopNotifier.postNotification(this.type);
        }
        return Unit.INSTANCE;
    }
}
