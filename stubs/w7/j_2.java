// Stand-in for Firebase Remote Config's internal write callable (kind 1: config cache write), which no registry serves; only the members
// first-commit files call.
package w7;

import java.util.concurrent.Callable;

public final class j_2 implements Callable<Object> {
    public final int kind;
    public final a8.c_2 client;
    public final a8.d_2 container;

    public j_2(int kind, a8.c_2 client, a8.d_2 container) {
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
