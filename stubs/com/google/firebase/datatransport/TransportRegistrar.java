// Stand-in for Firebase's internal TransportRegistrar, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    /** The transport component: this build sends nothing, so it is the context events would go from. */
    public static Object a(ComponentContainer container) {
        return container.get(Context.class);
    }
}
