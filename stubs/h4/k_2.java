// Stand-in for Firebase Remote Config's internal activate continuation (kind 3), which no registry serves; only the members
// first-commit files call.
package h4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Ends an activation: true once the fetched values are active, and the fetched set is used up. */
public final class k_2 implements Continuation {
    public final Object holder;
    public final int kind;

    public k_2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        ((FirebaseRemoteConfig) holder).fetchedConfigsCache.clear();
        return Boolean.TRUE;
    }
}
