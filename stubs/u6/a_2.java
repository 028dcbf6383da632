// Stand-in for Firebase Crashlytics's internal AnalyticsDeferredProxy, which no registry serves; only the members
// first-commit files call.
package u6;

import java.util.ArrayList;

public final class a_2 {
    public w6.a_2 a;
    public w6.d_2 b;
    /** Breadcrumb handlers waiting for the receiver. */
    public final ArrayList<x6.a_2> c = new ArrayList<>();
}
