// Stand-in for Firebase Remote Config's internal ConfigCacheClient, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

/** Holds one container: written by w7.j_2, then cached by PutContinuation. */
public final class ConfigCacheClient {
    public final ExecutorService executorService;
    private ConfigContainer stored;
    private ConfigContainer cached;

    public ConfigCacheClient(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public final synchronized Task<ConfigContainer> get() {
        // This is null before any put here, while Firebase would load the container from its file.
        return Tasks.forResult(cached);
    }

    public final synchronized ConfigContainer getBlocking() {
        return cached;
    }

    public final synchronized void write(ConfigContainer container) {
        stored = container;
    }

    public final synchronized void updateInMemoryConfigContainer(ConfigContainer container) {
        // Firebase caches the container unconditionally, while here it is cached only if it is the
        // very object last written.
        if (stored == container) {
            cached = container;
        }
    }

    public final synchronized void clear() {
        stored = null;
        cached = null;
    }

    /**
     * Stand-in for the success continuation of ConfigCacheClient.put: after the write, makes the
     * written container the cached one and hands it on.
     */
    public static final class PutContinuation implements SuccessContinuation<Object, ConfigContainer> {
        public final ConfigCacheClient client;
        public final ConfigContainer container;

        public PutContinuation(ConfigCacheClient client, ConfigContainer container) {
            this.client = client;
            this.container = container;
        }

        @Override
        public final Task<ConfigContainer> then(Object written) {
            client.updateInMemoryConfigContainer(container);
            return Tasks.forResult(container);
        }
    }
}
