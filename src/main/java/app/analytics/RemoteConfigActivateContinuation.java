package app.analytics;

import a8.d_2;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import h4.k_2;

import java.util.concurrent.ExecutorService;

/**
 * Merged lambda class: Remote Config's activate continuation (then), with a player analytics event.
 */
public final class RemoteConfigActivateContinuation implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object firstCaptured;
    public final Object secondCaptured;
    public final Object thirdCaptured;

    public RemoteConfigActivateContinuation(Object firstCaptured, Object secondCaptured, Object thirdCaptured) {
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.J((b_2.a_2) this.firstCaptured, (com.applovin.exoplayer2.h.j_2) this.secondCaptured, (com.applovin.exoplayer2.h.m_2) this.thirdCaptured, (b_2) obj);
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
        d_2 result = (d_2) first.getResult();
        if (second.isSuccessful()) {
            d_2 secondResult = (d_2) second.getResult();
            // Nothing to do when both tasks carry the same value.
            if (secondResult != null && result.c.equals(secondResult.c)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        a8.c_2 client = holder.e;
        client.getClass();
        w7.j_2 writeCall = new w7.j_2(1, client, result);
        ExecutorService executor = client.a;
        // The write and its follow-up run on client.a. The final continuation runs on holder.c.
        return Tasks.call(executor, writeCall).onSuccessTask(executor, new a8.b_2(client, result)).continueWith(holder.c, new k_2(holder, 3));
    }
}
