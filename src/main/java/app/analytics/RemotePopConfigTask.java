/*
 * Stores the remote pop-up configuration under "pop_json" and a second string under "pop_ram",
 * then calls RemoteUtil.loadPopConfig to rebuild PopInfo from the stored "pop_json". invoke
 * creates a fresh instance and runs it with Unit without suspending.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$3", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemotePopConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemotePopConfigTask(Continuation<? super RemotePopConfigTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemotePopConfigTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FirebaseRemoteConfig remoteConfig = RemoteUtil.remoteConfig;
        String popJson = remoteConfig != null ? remoteConfig.getString("cb_pop") : "";
        // This has to be written before loadPopConfig, which reads the preference rather than this
        // local; an empty value makes that method return early and keep the previous PopInfo
        // state.
        PrefsStore.putString("pop_json", popJson);
        FirebaseRemoteConfig remoteConfig2 = RemoteUtil.remoteConfig;
        PrefsStore.putString("pop_ram", remoteConfig2 != null ? remoteConfig2.getString("cb_ram") : "");
        RemoteUtil.loadPopConfig();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemotePopConfigTask((Continuation) completion);
    }
}
