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
 * Stores the popup JSON and the "cb_ram" value, then rebuilds the popup table from preferences.
 */
@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$3", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemotePopConfigTask extends SuspendLambda implements Function2 {
    public RemotePopConfigTask(Continuation2<? super RemotePopConfigTask> completion) {
        super(completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemotePopConfigTask) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        RemoteUtil remoteUtil = RemoteUtil.INSTANCE;
        RemoteConfigHolder remoteConfig = RemoteUtil.remoteConfig;
        // With no remote config, empty strings are stored. loadPopConfig then returns early and
        // leaves PopInfo as it was.
        String popJson = remoteConfig != null ? remoteConfig.getString("cb_pop") : "";
        SharedPreferences prefs = PrefsStore.prefs;
        PrefsStore.putString2("pop_json", popJson);
        RemoteConfigHolder remoteConfig2 = RemoteUtil.remoteConfig;
        PrefsStore.putString2("pop_ram", remoteConfig2 != null ? remoteConfig2.getString("cb_ram") : "");
        // Must run after the save, because loadPopConfig reads "pop_json" from preferences.
        RemoteUtil.loadPopConfig();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new RemotePopConfigTask((Continuation2) completion);
    }
}
