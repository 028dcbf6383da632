// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry serves: a
// service that takes each message from the intent it is started with (no server sends any). A start
// with action NEW_TOKEN hands it the current token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Firebase takes the new token from the intent and drops unknown actions, while here
            // any other action is a message.
            if (NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
