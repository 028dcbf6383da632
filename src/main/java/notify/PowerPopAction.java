/*
 * Runs as a single-step coroutine body: invoke builds a fresh instance and runs invokeSuspend to
 * completion without suspending.
 */
package notify;

import app.popup.PopTrigger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PhoneEventReceiver on ACTION_POWER_CONNECTED (charger plugged in): a "power" pop
 * that opens the battery saver.
 */
public final class PowerPopAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public PowerPopAction(Continuation<? super PowerPopAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PowerPopAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PowerPopAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // It uses the same battery saver label as BatterySaverPopAction; only the type string
        // "power" tells the two pops apart.
        PopTrigger.triggerPop("power", "Batter Saver");
        return Unit.INSTANCE;
    }
}
