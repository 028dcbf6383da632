// Stand-in for Google datatransport's internal TransportContext, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
