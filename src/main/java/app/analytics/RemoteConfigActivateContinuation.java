/*
 * The then branch decides whether freshly fetched config becomes the active config. The fetched
 * container's fetch time is compared with that of the activated one. The fetched container is
 * written to the activated cache only when the times differ or no activated value is available,
 * and a final step is then chained on the holder. Skipped cases return a completed Task holding
 * false; otherwise the chained task is returned.
 */
package app.analytics;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import h4.k_2;

import java.util.concurrent.ExecutorService;

/**
 * Merged lambda class: Remote Config's activate continuation (then), with a player analytics event.
 */
public final class RemoteConfigActivateContinuation implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    /**
     * invoke casts the same three fields to player types instead, so an instance serves only one
     * of the two callbacks.
     */
    public final Object firstCaptured;
    public final Object secondCaptured;
    public final Object thirdCaptured;

    public RemoteConfigActivateContinuation(Object firstCaptured, Object secondCaptured, Object thirdCaptured) {
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.J((b_2.a_2) this.firstCaptured, (com.applovin.exoplayer2.h.j_2) this.secondCaptured, (com.applovin.exoplayer2.h.m_2) this.thirdCaptured, (b_2) listener);
    }

    /**
     * The three captured objects are used here in constructor order: holder, first task, second
     * task.
     */
    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig holder = (FirebaseRemoteConfig) this.firstCaptured;
        Task first = (Task) this.secondCaptured;
        Task second = (Task) this.thirdCaptured;
        holder.getClass();
        // A failed or null first result gives false without touching the client. A failed second
        // task does not stop the write.
        if (!first.isSuccessful() || first.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        ConfigContainer fetched = (ConfigContainer) first.getResult();
        // Example: fetched time T with activated time T returns false. Activated time U, a null
        // activated value or a failed second task all go on to the write.
        if (second.isSuccessful()) {
            ConfigContainer activated = (ConfigContainer) second.getResult();
            // Nothing to do when both tasks carry the same value.
            if (activated != null && fetched.fetchTime.equals(activated.fetchTime)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        ConfigCacheClient client = holder.activatedConfigsCache;
        client.getClass();
        w7.j_2 writeCall = new w7.j_2(1, client, fetched);
        ExecutorService executor = client.executorService;
        // The write and its follow-up run on client.executorService. The final continuation runs on
        // holder.executor.
        return Tasks.call(executor, writeCall).onSuccessTask(executor, new ConfigCacheClient.PutContinuation(client, fetched)).continueWith(holder.executor, new k_2(holder, 3));
    }
}
