// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry serves: it reaches no
// server; the token is made here once and kept.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    /** Topic operations waiting to be synced. */
    public static final a_2 m = new a_2();
    private static FirebaseMessaging instance;
    private boolean autoInitEnabled = true;
    private String token;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** Whether messaging starts on its own. */
    public synchronized boolean e() {
        return autoInitEnabled;
    }
}
