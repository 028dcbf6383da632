// Stand-in for Firebase Crashlytics's internal CrashlyticsAnalyticsListener, which no registry serves; only the members
// first-commit files call.
package u6;

public final class b_2 {
    public w6.a_2 a;
    public w6.d_2 b;
}
