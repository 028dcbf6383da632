/*
 * Coroutine body that reports install information once, trying the POST up to three times. invoke
 * runs a fresh copy from create that holds the pkg string and the user agent. invokeSuspend trims
 * pkg, Base64-encodes it, and reads the stored Google ad id and the device id. It builds a JSON
 * body with the OS release, a fixed version string, the locale and the user agent, and
 * EventReporter.postTransEvent sends it synchronously. Any exception while building or sending is
 * caught, and the coroutine still returns Unit.
 */
package app.analytics;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.elrolix.cleanboost.util.EventUtil$upInstallAppInfo$1", f = "EventUtil.kt", l = {}, m = "invokeSuspend")
public final class AppInfoUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String pkg;
    public final String userAgent;
    public Object scope;

    public AppInfoUploadTask(String pkg, String userAgent, Continuation continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.pkg = pkg;
        this.userAgent = userAgent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppInfoUploadTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AppInfoUploadTask appInfoUploadTask = new AppInfoUploadTask(this.pkg, this.userAgent, (Continuation) completion);
        appInfoUploadTask.scope = value;
        return (Continuation<Unit>) (Continuation) appInfoUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown here, before any work.
        kotlin.ResultKt.throwOnFailure(result);
        String pkg = this.pkg;
        String userAgent = this.userAgent;
        try {
            try {
                // drops a fixed 8-character prefix; the value is kept as is when it is shorter
                pkg = pkg.substring(8);
            } catch (Exception unused) {
            }
            // A missing key gives the empty default. The null check below makes sure a null is
            // never put into the body.
            String googleAdId = PrefsStore.prefs.getString("google_ad_id", "");
            if (googleAdId == null) {
                googleAdId = "";
            }
            String adid = util.AppUtils.getDeviceId(util.AppUtils.getApp());
            JSONObject json = new JSONObject();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = pkg.getBytes(charset);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline. For example, the
            // bytes of "abc" become "YWJj".
            byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);
            JSONObject partial = json.put("dimber2", new String(encoded, charset)).put("arwims", Build.VERSION.RELEASE).put("eblets", "1.1.3").put("displlies", googleAdId);
            // The language entry is language_country, e.g. "en_US". A locale with no country gives
            // "en_".
            String body = partial.put("trstes", adid).put("language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry()).put("userAgent", userAgent).toString();
            int attempt = 0;
            // up to three attempts until one succeeds
            while (attempt < 3) {
                // A true result returns at once. For example, false, false, true makes three calls
                // and returns, while three false results fall through to the final return.
                if (EventReporter.postTransEvent(EventReporter.instance, body)) {
                    return Unit.INSTANCE;
                }
                attempt++;
            }
        } catch (Throwable t) {
            // The failure Result is built and discarded, so errors are silent. Because the catch
            // sits outside the loop, an exception also ends any remaining attempts.
            kotlin.ResultKt.createFailure(t);
        }
        return Unit.INSTANCE;
    }
}
