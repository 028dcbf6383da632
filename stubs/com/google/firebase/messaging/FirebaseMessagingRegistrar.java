// Stand-in for Firebase's internal FirebaseMessagingRegistrar, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.messaging;

import t6.v_2;

public final class FirebaseMessagingRegistrar {
    public static Object a(v_2 container) {
        return FirebaseMessaging.getInstance();
    }
}
