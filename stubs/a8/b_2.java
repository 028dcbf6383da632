// Stand-in for Firebase Remote Config's internal ConfigCacheClient put continuation, which no registry serves; only the members
// first-commit files call.
package a8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** After the write, makes the written container the cached one and hands it on. */
public final class b_2 implements SuccessContinuation<Object, d_2> {
    public final c_2 client;
    public final d_2 container;

    public b_2(c_2 client, d_2 container) {
        this.client = client;
        this.container = container;
    }

    @Override
    public final Task<d_2> then(Object written) {
        client.cache(container);
        return Tasks.forResult(container);
    }
}
