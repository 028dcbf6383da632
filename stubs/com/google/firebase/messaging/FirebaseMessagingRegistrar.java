// Stand-in for Firebase's internal FirebaseMessagingRegistrar, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
