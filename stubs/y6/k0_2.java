// Stand-in for Firebase Crashlytics's internal Utils, which no registry serves; only the members
// first-commit files call.
package y6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
