// Stand-in for Firebase's internal AnalyticsConnector handle, which no registry serves; only the members
// first-commit files call.
package r6;

public final class b_2 {
    public final String origin;

    public b_2(String origin) {
        this.origin = origin;
    }
}
