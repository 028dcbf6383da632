// Stand-in for Firebase's internal DefaultHeartBeatController, which no registry serves; only the members
// first-commit files call.
package o7;

import android.content.Context;

import java.util.Set;

/** Keeps what a heartbeat is sent with; this build sends none. */
public final class f_2 {
    public final Context context;
    public final String persistenceKey;
    public final Set<g_2> consumers;
    public final com.google.firebase.inject.Provider<y7.g_2> userAgent;

    public f_2(Context context, String persistenceKey, Set<g_2> consumers, com.google.firebase.inject.Provider<y7.g_2> userAgent) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
    }
}
