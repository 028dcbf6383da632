// Stand-in for Firebase's internal FirebaseInstallationsRegistrar, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    /** The installation component: the app's persistence key stands for this installation. */
    public static Object a(ComponentContainer container) {
        return container.get(FirebaseApp.class).getPersistenceKey();
    }
}
