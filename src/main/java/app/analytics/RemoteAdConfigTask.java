/*
 * Copies the remote ad configuration string into PrefsStore under "ad_json" and then calls
 * RemoteUtil.loadAdConfig, so the in-memory ad unit lists are rebuilt from the stored value.
 * invoke builds a fresh instance through create and runs it at once with Unit, and the body never
 * suspends.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$1", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemoteAdConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemoteAdConfigTask(Continuation<? super RemoteAdConfigTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoteAdConfigTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FirebaseRemoteConfig remoteConfig = RemoteUtil.remoteConfig;
        // When RemoteUtil.remoteConfig was never set, an empty string is stored, and loadAdConfig
        // then reads its bundled resource.
        String adJson = remoteConfig != null ? remoteConfig.getString("new_cb_ad_config") : "";
        PrefsStore.putString("ad_json", adJson);
        RemoteUtil.loadAdConfig();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoteAdConfigTask((Continuation) completion);
    }
}
