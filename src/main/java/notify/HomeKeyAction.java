/*
 * Runs as a coroutine body with no suspension point: invoke creates a new instance and runs
 * invokeSuspend straight through to Unit.
 */
package notify;

import app.popup.PopTrigger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by PhoneEventReceiver on CLOSE_SYSTEM_DIALOGS with reason "homekey": a "home" pop that
 * opens the booster.
 */
public final class HomeKeyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public HomeKeyAction(Continuation<? super HomeKeyAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new HomeKeyAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeKeyAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always resumes with Unit, so this rethrows only when a failure is passed in
        // directly.
        ResultKt.throwOnFailure(result);
        // Boost is the same label the toolbar's boost button sends.
        PopTrigger.triggerPop("home", "Boost");
        return Unit.INSTANCE;
    }
}
