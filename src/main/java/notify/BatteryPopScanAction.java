/*
 * Runs as a coroutine body with no suspension point. invoke builds a fresh instance through create
 * and runs invokeSuspend at once, which fires the pop and completes with Unit.
 */
package notify;

import app.popup.PopTrigger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PhoneEventReceiver on BATTERY_CHANGED at 90, 80, 70 or 60 %: a "scan" pop (remote
 * clb_pop_sec) that opens the security scan.
 */
public final class BatteryPopScanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public BatteryPopScanAction(Continuation<? super BatteryPopScanAction> continuation) {
        // 2 is the arity of Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new BatteryPopScanAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryPopScanAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The screen label is the same string NotificationHelper's security button sends as
        // target_activity.
        PopTrigger.triggerPop("scan", "Security Scan");
        return Unit.INSTANCE;
    }
}
