// Stand-in for Google datatransport's internal PersistedEvent, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stores the values here; in datatransport it is abstract and AutoValue_PersistedEvent stores
 * them.
 */
public class PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final EventInternal getEvent() {
        return event;
    }

    public final long getId() {
        return id;
    }

    public final TransportContext getTransportContext() {
        return transportContext;
    }
}
