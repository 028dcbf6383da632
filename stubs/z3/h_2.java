// Stand-in for Google datatransport's internal EventInternal, which no registry serves; only the members
// first-commit files call.
package z3;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, String> metadata;

    public h_2(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    /** A builder holding this event's metadata, to add more to. */
    public final a_2 i() {
        return new a_2(new HashMap<>(metadata));
    }

    public static final class a_2 {
        private final Map<String, String> metadata;

        a_2(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public final a_2 a(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public final h_2 b() {
            return new h_2(metadata);
        }
    }
}
