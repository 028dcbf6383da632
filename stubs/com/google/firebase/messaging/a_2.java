// Stand-in for Firebase Cloud Messaging's internal store, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.messaging;

import java.util.ArrayDeque;

/** Topic operations waiting to be synced. */
public final class a_2 {
    private final ArrayDeque<String> pending = new ArrayDeque<>();

    /** The next pending operation, or null. */
    public final synchronized String a() {
        return pending.peek();
    }
}
