// Stand-in for the Facebook SDK's internal app-events feature (a flag and its start), which no registry serves; only the members
// app/popup/SdkInitListener calls.
package z2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    /** Set once the feature has started. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void a() {
        if (a.get()) {
            started.set(true);
        }
    }
}
