package app.analytics;

import android.content.SharedPreferences;

import coroutines.Continuation2;
import core.Unit;
import functions.Function2;
import remoteconfig.RemoteConfigHolder;
import runtime.ErrorLogger;
import suspend.DebugMetadata;
import suspend.SuspendLambda;

/**
 * Copies the remote ad config into preferences, then rebuilds the ad lists from it.
 */
@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$1", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemoteAdConfigTask extends SuspendLambda implements Function2 {
    public RemoteAdConfigTask(Continuation2<? super RemoteAdConfigTask> completion) {
        super(completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoteAdConfigTask) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        RemoteUtil remoteUtil = RemoteUtil.INSTANCE;
        RemoteConfigHolder remoteConfig = RemoteUtil.remoteConfig;
        // With no remote config an empty string is stored, which makes loadAdConfig fall back to
        // the bundled config.
        String adJson = remoteConfig != null ? remoteConfig.getString("new_cb_ad_config") : "";
        SharedPreferences prefs = PrefsStore.prefs;
        // Must be saved before loadAdConfig runs, because that method reads "ad_json" from
        // preferences and not from the fetched value.
        PrefsStore.putString2("ad_json", adJson);
        RemoteUtil.loadAdConfig();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new RemoteAdConfigTask((Continuation2) completion);
    }
}
