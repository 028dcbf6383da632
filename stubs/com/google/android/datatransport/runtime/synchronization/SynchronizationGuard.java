// Stand-in for Google datatransport's internal SynchronizationGuard, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Work run while the guard is held. */
    interface CriticalSection<T> {
        T execute();
    }
}
