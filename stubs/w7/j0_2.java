// Stand-in for Firebase Cloud Messaging's internal WithinAppServiceConnection, which no registry serves; only the members
// first-commit files call.
package w7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j0_2 {
    /** One request to the service, finished through b. */
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
