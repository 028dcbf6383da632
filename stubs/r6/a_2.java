// Stand-in for Firebase's internal AnalyticsConnector, which no registry serves; only the members
// first-commit files call.
package r6;

public interface a_2 {
    /** Registers the listener for an origin; null when that origin takes none. */
    b_2 c(String origin, u6.b_2 listener);
}
