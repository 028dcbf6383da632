// Stand-in for Firebase Remote Config's internal write callable (kind 1: config cache write), which no registry serves; only the members
// first-commit files call.
package w7;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class j_2 implements Callable<Object> {
    public final int kind;
    public final ConfigCacheClient client;
    public final ConfigContainer container;

    public j_2(int kind, ConfigCacheClient client, ConfigContainer container) {
        this.kind = kind;
        this.client = client;
        this.container = container;
    }

    @Override
    public final Object call() {
        client.write(container);
        return null;
    }
}
