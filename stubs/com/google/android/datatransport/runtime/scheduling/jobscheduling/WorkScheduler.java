// Stand-in for Google datatransport's internal WorkScheduler, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Schedules uploads of one context. */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attempt);
}
