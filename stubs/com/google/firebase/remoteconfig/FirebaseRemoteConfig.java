// Stand-in for Firebase Remote Config, which no registry serves: the values the config server would
// serve are the ones a run or a test sets with setServedValues; fetch copies them and activate makes
// them active through the first commit's own activate continuation (app.analytics.RemoteConfigActivateContinuation).
package com.google.firebase.remoteconfig;

import app.analytics.RemoteConfigActivateContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import a8.b_2;
import a8.c_2;
import a8.d_2;
import w7.j_2;

public final class FirebaseRemoteConfig {
    private static final Map<String, String> served = new HashMap<>();
    private static FirebaseRemoteConfig instance;
    /** Runs the end of an activation. */
    public final Executor c;
    /** The active values. */
    public final c_2 e;
    /** The values fetched and not yet activated. */
    public final c_2 fetched;

    private FirebaseRemoteConfig() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        c = executor;
        e = new c_2(executor);
        fetched = new c_2(executor);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets what the next fetch gets, in place of a config server. */
    public static void setServedValues(Map<String, String> values) {
        synchronized (served) {
            served.clear();
            served.putAll(values);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(c, fetchedConfig -> activate());
    }

    private Task<d_2> fetch() {
        d_2 container;
        synchronized (served) {
            container = new d_2(new HashMap<>(served), System.currentTimeMillis());
        }
        return Tasks.call(fetched.a, new j_2(1, fetched, container)).onSuccessTask(fetched.a, new b_2(fetched, container));
    }

    private Task<Boolean> activate() {
        Task<d_2> fetchedTask = fetched.get();
        Task<d_2> activeTask = e.get();
        // Both are awaited on this config's own executor, then the activate continuation runs.
        return fetchedTask.continueWithTask(c, fetchedDone -> activeTask).continueWithTask(c, new RemoteConfigActivateContinuation(this, fetchedTask, activeTask));
    }

    /** The active value, or "" when there is none. */
    public String getString(String key) {
        d_2 active = e.current();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }

    /** The active value as a number, or 0 when there is none or it is no number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
