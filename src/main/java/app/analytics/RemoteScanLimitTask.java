/*
 * Stores the scan limit and the scan area settings from Firebase Remote Config in PrefsStore. When
 * RemoteUtil.remoteConfig is null it writes nothing, so the stored values stay as they were.
 * invoke creates a fresh instance and runs it immediately.
 */
package app.analytics;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$2", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemoteScanLimitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemoteScanLimitTask(Continuation<? super RemoteScanLimitTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoteScanLimitTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FirebaseRemoteConfig remoteConfig = RemoteUtil.remoteConfig;
        if (remoteConfig != null) {
            Integer scanLimit = StringsKt.toIntOrNull(remoteConfig.getString("clb_sec_limit"));
            // An empty or non-integer "clb_sec_limit" stores 0; for example "5" stores 5 and
            // "five" stores 0.
            PrefsStore.putInt(scanLimit != null ? scanLimit.intValue() : 0, "scan_limit");
            String jsonToParse = remoteConfig.getString("clb_sec_area");
            // An empty string skips the area keys and leaves their previous values; a non-empty
            // string that is not a JSON object throws and is caught below.
            if (jsonToParse.length() > 0) {
                try {
                    JSONObject areaJson = new JSONObject(jsonToParse);
                    PrefsStore.putInt(areaJson.optInt("clb_sec_area"), "clb_sec_area");
                    PrefsStore.putInt(areaJson.optInt("sec_area"), "sec_area");
                    // optString returns an empty string when "area" is missing, so the stored
                    // value is never null.
                    String area = areaJson.optString("area");
                    Intrinsics.checkNotNullExpressionValue(area, "optString(\"area\")");
                    PrefsStore.putString("area", area);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoteScanLimitTask((Continuation) completion);
    }
}
