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
public final class BatterySaverLogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public BatterySaverLogAction(Continuation<? super BatterySaverLogAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BatterySaverLogAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatterySaverLogAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PopTrigger.triggerPop("battery", "Batter Saver");
        return Unit.INSTANCE;
    }
}
