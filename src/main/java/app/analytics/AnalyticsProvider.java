package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ab.Function0;
import bb.Lambda;

public final class AnalyticsProvider extends Lambda implements Function0 {
    public static final AnalyticsProvider instance = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Supplies the FirebaseAnalytics instance that AnalyticsTracker.getAnalytics returns.
        return FirebaseAnalytics.getInstance(com.facebook.appevents.o_2.e());
    }
}
