// Stand-in for Firebase Remote Config's internal ConfigCacheClient, which no registry serves; only the members
// first-commit files call.
package a8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

/** Holds one container: written by w7.j_2, then cached by b_2. */
public final class c_2 {
    public final ExecutorService a;
    private d_2 stored;
    private d_2 cached;

    public c_2(ExecutorService executor) {
        this.a = executor;
    }

    public final synchronized Task<d_2> get() {
        return Tasks.forResult(cached);
    }

    public final synchronized d_2 current() {
        return cached;
    }

    public final synchronized void write(d_2 container) {
        stored = container;
    }

    public final synchronized void cache(d_2 container) {
        if (stored == container) {
            cached = container;
        }
    }

    public final synchronized void clear() {
        stored = null;
        cached = null;
    }
}
