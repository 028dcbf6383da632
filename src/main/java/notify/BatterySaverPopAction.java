/*
 * Runs as a coroutine body that completes in one step. Each invoke makes a new instance, so
 * launching it twice fires two pops.
 */
package notify;

import app.popup.PopTrigger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PhoneEventReceiver on BATTERY_CHANGED at 50 % or below (50 ... 5): a "battery" pop
 * that opens the battery saver.
 */
public final class BatterySaverPopAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public BatterySaverPopAction(Continuation<? super BatterySaverPopAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create ignores the value it is given, because this body captures nothing.
        return (Continuation) new BatterySaverPopAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatterySaverPopAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The label is the same string NotificationHelper sends for its battery button.
        PopTrigger.triggerPop("battery", "Batter Saver");
        return Unit.INSTANCE;
    }
}
