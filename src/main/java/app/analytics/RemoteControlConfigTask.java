/*
 * Copies remote control values from Firebase Remote Config into PrefsStore: the "cb_black"
 * integer, two strings, two long-valued switches and three fields of the "cb_ins_back" JSON
 * object. Each value re-reads RemoteUtil.remoteConfig and uses a default when that is null. invoke
 * creates a fresh instance and runs it at once.
 */
package app.analytics;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.elrolix.cleanboost.util.RemoteUtil$remoteConfig$1$1$4", f = "RemoteUtil.kt", l = {}, m = "invokeSuspend")
public final class RemoteControlConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemoteControlConfigTask(Continuation<? super RemoteControlConfigTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoteControlConfigTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer parsedBlack;
        // Stays 1 when remote config is absent or "cb_black" is not a decimal integer; for example
        // "0" stores 0, while "" or "x" stores 1.
        int black = 1;
        ResultKt.throwOnFailure(result);
        FirebaseRemoteConfig remoteConfig = RemoteUtil.remoteConfig;
        if (!(remoteConfig == null || (parsedBlack = StringsKt.toIntOrNull(remoteConfig.getString("cb_black"))) == null)) {
            black = parsedBlack.intValue();
        }
        PrefsStore.putInt(black, "cb_black");
        FirebaseRemoteConfig remoteConfig2 = RemoteUtil.remoteConfig;
        PrefsStore.putString("revenue_tops", remoteConfig2 != null ? remoteConfig2.getString("revenue_tops") : "");
        FirebaseRemoteConfig remoteConfig3 = RemoteUtil.remoteConfig;
        // The remote key "clb_flow" is stored under a different local key, "dao_liu".
        PrefsStore.putString("dao_liu", remoteConfig3 != null ? remoteConfig3.getString("clb_flow") : "");
        FirebaseRemoteConfig remoteConfig4 = RemoteUtil.remoteConfig;
        // getLong is narrowed by an int cast, so values outside the int range wrap; with no remote
        // config the stored value is 1.
        PrefsStore.putInt((int) (remoteConfig4 != null ? remoteConfig4.getLong("fb_control") : 1), "fb_control");
        FirebaseRemoteConfig remoteConfig5 = RemoteUtil.remoteConfig;
        PrefsStore.putInt((int) (remoteConfig5 != null ? remoteConfig5.getLong("cb_ad_ref") : 1), "cb_ad_ref");
        FirebaseRemoteConfig remoteConfig6 = RemoteUtil.remoteConfig;
        if (remoteConfig6 != null) {
            String jsonToParse = remoteConfig6.getString("cb_ins_back");
            // A string that is not a JSON object throws and is caught here, leaving the three
            // cb_ins_back keys unchanged; a field that is missing is stored as 0 by optInt.
            try {
                JSONObject jb = new JSONObject(jsonToParse);
                PrefsStore.putInt(jb.optInt("open"), "cb_ins_back_open");
                PrefsStore.putInt(jb.optInt("time"), "cb_ins_back_time");
                PrefsStore.putInt(jb.optInt("referrer"), "cb_ins_back_referrer");
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoteControlConfigTask((Continuation) completion);
    }
}
