// Stand-in for Firebase's FirebaseOptions, which no registry serves: the ids the app is set up with.
package com.google.firebase;

public final class FirebaseOptions {
    public final String appId;
    /** Null when the sender id is to be taken from appId. */
    public final String gcmSenderId;

    public FirebaseOptions(String appId, String gcmSenderId) {
        this.appId = appId;
        this.gcmSenderId = gcmSenderId;
    }
}
