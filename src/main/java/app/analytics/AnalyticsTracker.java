/*
 * Logs named events both to Firebase Analytics and to the app's own server through
 * EventReporter.sendEvent. Firebase is obtained once through a lazy holder. The helpers without
 * parameters pass a null bundle, null JSON and the last argument 6. The map form copies each entry
 * into a Bundle and a JSONObject and passes 4.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AnalyticsTracker {
    /**
     * kotlin lazy uses synchronized mode by default, so the first getAnalytics call creates the
     * instance and later calls reuse it, from any thread.
     */
    public static final kotlin.Lazy analyticsLazy = kotlin.LazyKt.lazy(AnalyticsProvider.instance);

    public static void logMessage(String message) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = null;
        // A null bundle logs the event with no parameters.
        analytics.logEvent(message, bundle);
        EventReporter.sendEvent(EventReporter.instance, message, null, 6);
    }

    public static void logEvent(String event) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = null;
        analytics.logEvent(event, bundle);
        EventReporter.sendEvent(EventReporter.instance, event, null, 6);
    }

    public static FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analyticsLazy.getValue();
    }

    public static void logAction(String action) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = null;
        analytics.logEvent(action, bundle);
        EventReporter.sendEvent(EventReporter.instance, action, null, 6);
    }

    /**
     * Each value is cast to String for the Bundle, so a non-String value throws ClassCastException
     * and neither Firebase nor sendEvent receives the event.
     */
    public static void logEventWithParams(String event, Map params) {
        try {
            Bundle bundle = new Bundle();
            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
                json.put((String) entry.getKey(), entry.getValue());
            }
            getAnalytics().logEvent(event, bundle);
            EventReporter.sendEvent(EventReporter.instance, event, json, 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // The Bundle form the ad code calls, logged as logEventWithParams logs its map.
    public static void logEvent(String event, Bundle params) {
        // Values are copied from the Bundle as plain Objects. Any non-String value, such as an
        // int, then fails the String cast in logEventWithParams.
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        logEventWithParams(event, map);
    }

    public static void logPermission(boolean isAllow) {
        String tag;
        // isAllow only picks the tag. Both tags then go to Firebase and sendEvent the same way.
        if (isAllow) {
            tag = "cb_permission_allow";
        } else {
            tag = "permission_deny";
        }
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = null;
        analytics.logEvent(tag, bundle);
        EventReporter.sendEvent(EventReporter.instance, tag, null, 6);
    }

    public static void logUserEvent(String event) {
        FirebaseAnalytics analytics = getAnalytics();
        Bundle bundle = null;
        analytics.logEvent(event, bundle);
        EventReporter.sendEvent(EventReporter.instance, event, null, 6);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
