// Stand-in for Google datatransport's internal EventInternal, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the metadata; the library's event also carries its transport name, payload and times.
 */
public final class EventInternal {
    public final Map<String, String> metadata;

    public EventInternal(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    /** A builder holding this event's metadata, to add more to. */
    public final Builder toBuilder() {
        return new Builder(new HashMap<>(metadata));
    }

    public static final class Builder {
        private final Map<String, String> metadata;

        Builder(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public final Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public final EventInternal build() {
            return new EventInternal(metadata);
        }
    }
}
