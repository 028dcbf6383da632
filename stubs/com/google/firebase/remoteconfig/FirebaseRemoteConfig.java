// Stand-in for Firebase Remote Config, which no registry serves: the values the config server would
// serve are the ones a run or a test sets with setServedValues; fetch copies them and activate makes
// them active through the first commit's own activate continuation (app.analytics.RemoteConfigActivateContinuation).
package com.google.firebase.remoteconfig;

import app.analytics.RemoteConfigActivateContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import w7.j_2;

public final class FirebaseRemoteConfig {
    private static final Map<String, String> served = new HashMap<>();
    private static FirebaseRemoteConfig instance;
    /** Runs the end of an activation. */
    public final Executor executor;
    /** The active values. */
    public final ConfigCacheClient activatedConfigsCache;
    /** The values fetched and not yet activated. */
    public final ConfigCacheClient fetchedConfigsCache;

    private FirebaseRemoteConfig() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        this.executor = executor;
        activatedConfigsCache = new ConfigCacheClient(executor);
        fetchedConfigsCache = new ConfigCacheClient(executor);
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
        // Firebase skips the server while the last fetch is younger than the minimum fetch
        // interval, while here every call takes a fresh copy of the served values.
        return fetch().onSuccessTask(executor, fetchedConfig -> activate());
    }

    private Task<ConfigContainer> fetch() {
        ConfigContainer container;
        synchronized (served) {
            container = new ConfigContainer(new HashMap<>(served), System.currentTimeMillis());
        }
        return Tasks.call(fetchedConfigsCache.executorService, new j_2(1, fetchedConfigsCache, container)).onSuccessTask(fetchedConfigsCache.executorService, new ConfigCacheClient.PutContinuation(fetchedConfigsCache, container));
    }

    private Task<Boolean> activate() {
        Task<ConfigContainer> fetchedTask = fetchedConfigsCache.get();
        Task<ConfigContainer> activeTask = activatedConfigsCache.get();
        // Both are awaited on this config's own executor, then the activate continuation runs.
        return fetchedTask.continueWithTask(executor, fetchedDone -> activeTask).continueWithTask(executor, new RemoteConfigActivateContinuation(this, fetchedTask, activeTask));
    }

    /** The active value, or "" when there is none. */
    public String getString(String key) {
        // Firebase falls back to defaults set with setDefaultsAsync, while this stub has none, so
        // a missing key goes straight to the empty result.
        ConfigContainer active = activatedConfigsCache.getBlocking();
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
