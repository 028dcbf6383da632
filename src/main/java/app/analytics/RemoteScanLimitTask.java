package app.analytics;

import android.content.SharedPreferences;

import org.json.JSONObject;

import coroutines.Continuation2;
import core.Unit;
import functions.Function2;
import remoteconfig.RemoteConfigHolder;
import runtime.ErrorLogger;
import runtime.Intrinsics;
import suspend.DebugMetadata;
import suspend.SuspendLambda;
import text.StringParser;

/**
 * Copies the scan limit and area settings into preferences. Does nothing when no remote config is
 * present.
 */
@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$2", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemoteScanLimitTask extends SuspendLambda implements Function2 {
    public RemoteScanLimitTask(Continuation2<? super RemoteScanLimitTask> completion) {
        super(completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoteScanLimitTask) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        RemoteUtil remoteUtil = RemoteUtil.INSTANCE;
        RemoteConfigHolder remoteConfig = RemoteUtil.remoteConfig;
        if (remoteConfig != null) {
            SharedPreferences prefs = PrefsStore.prefs;
            // A missing or non-numeric value stores 0.
            Integer parseIntOrNull = StringParser.parseIntOrNull(remoteConfig.getString("clb_sec_limit"));
            PrefsStore.putInt2(parseIntOrNull != null ? parseIntOrNull.intValue() : 0, "scan_limit");
            String jsonToParse = remoteConfig.getString("clb_sec_area");
            // An empty value skips the JSON step and leaves the previously stored area values in
            // place.
            if (jsonToParse.length() > 0) {
                // Parse errors are logged, not thrown. A failure after a put leaves the earlier
                // keys written. Keys missing from the object are stored as 0 or "".
                try {
                    JSONObject jb2 = new JSONObject(jsonToParse);
                    PrefsStore.putInt2(jb2.optInt("clb_sec_area"), "clb_sec_area");
                    PrefsStore.putInt2(jb2.optInt("sec_area"), "sec_area");
                    String optString = jb2.optString("area");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(\"area\")");
                    PrefsStore.putString2("area", optString);
                } catch (Throwable th) {
                    ErrorLogger.logError(th);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new RemoteScanLimitTask((Continuation2) completion);
    }
}
