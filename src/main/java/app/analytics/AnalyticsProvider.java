/*
 * Zero-argument function that returns the FirebaseAnalytics instance for the application context.
 * AnalyticsTracker passes its singleton to a Kotlin lazy, so it runs on first use.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsProvider extends Lambda implements Function0 {
    public static final AnalyticsProvider instance = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return FirebaseAnalytics.getInstance(util.AppUtils.getApp());
    }
}
