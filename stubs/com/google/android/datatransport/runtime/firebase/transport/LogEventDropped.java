// Stand-in for Google datatransport's internal LogEventDropped, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    /** Why an event was dropped. */
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
