/*
 * Runs as a single-step coroutine body that picks the pop's screen from a stored rotation index
 * and fires an "unlock" pop, finishing with Unit.
 */
package notify;

import app.analytics.PrefsStore;
import app.popup.PopTrigger;

import com.elrolix.cleanboost.modules.notify.receiver.PhoneEventReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PhoneEventReceiver on USER_PRESENT (screen unlocked): an "unlock" pop for the
 * optimize type the timer index points at.
 */
public final class UnlockPopAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnlockPopAction(Continuation<? super UnlockPopAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new UnlockPopAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockPopAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // timer_index modulo 4 picks one of the first four optimizeTypes entries, and the index
        // defaults to 0 when unset; for example, index 6 picks entry 2. This action only reads the
        // index, so repeated unlocks pick the same type until it changes.
        PopTrigger.triggerPop("unlock", PhoneEventReceiver.optimizeTypes.get(PrefsStore.getInt("timer_index", 0) % 4));
        return Unit.INSTANCE;
    }
}
