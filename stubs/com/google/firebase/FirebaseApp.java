// Stand-in for Firebase's FirebaseApp, which no registry serves: the app's context and options,
// with only the members first-commit files use.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public final Context context;
    public final FirebaseOptions options;

    public FirebaseApp(Context context, FirebaseOptions options) {
        this.context = context;
        this.options = options;
    }

    public final void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp has no context");
        }
    }

    /** The key this app's stored data is kept under. */
    public final String getPersistenceKey() {
        // This stub gives the bare appId, while Firebase encodes the app name and appId together.
        return options.appId;
    }
}
