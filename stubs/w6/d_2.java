// Stand-in for Firebase Crashlytics's internal BreadcrumbAnalyticsEventReceiver, which no registry serves; only the members
// first-commit files call.
package w6;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<x6.a_2> handlers = new ArrayList<>();

    public final synchronized void b(x6.a_2 handler) {
        handlers.add(handler);
    }
}
