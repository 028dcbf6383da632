package com.applovin.exoplayer2.a;

import a8.d_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import h4.k_2;

import java.util.concurrent.ExecutorService;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object c;
    public final Object d;
    public final Object e;

    public f0_2(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.J((b_2.a_2) this.c, (com.applovin.exoplayer2.h.j_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
    }

    /**
     * The three captured objects are used here in constructor order: holder, first task, second
     * task.
     */
    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig holder = (FirebaseRemoteConfig) this.c;
        Task first = (Task) this.d;
        Task second = (Task) this.e;
        holder.getClass();
        // A failed or null first result gives false without touching the client. A failed second
        // task does not stop the write.
        if (!first.isSuccessful() || first.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        d_2 result = (d_2) first.getResult();
        if (second.isSuccessful()) {
            d_2 result1 = (d_2) second.getResult();
            // Nothing to do when both tasks carry the same value.
            if (result1 != null && result.c.equals(result1.c)) {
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
