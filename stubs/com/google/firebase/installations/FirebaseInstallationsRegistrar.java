// Stand-in for Firebase's internal FirebaseInstallationsRegistrar, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

import t6.v_2;

public final class FirebaseInstallationsRegistrar {
    /** The installation component: the app's persistence key stands for this installation. */
    public static Object a(v_2 container) {
        return container.a(FirebaseApp.class).getPersistenceKey();
    }
}
