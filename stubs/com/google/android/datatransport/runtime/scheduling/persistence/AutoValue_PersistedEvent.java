// Stand-in for Google datatransport's internal PersistedEvent value class, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class AutoValue_PersistedEvent extends PersistedEvent {
    public AutoValue_PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        super(id, transportContext, event);
    }
}
