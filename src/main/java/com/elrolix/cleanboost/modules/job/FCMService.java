package com.elrolix.cleanboost.modules.job;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Only onNewToken is overridden. Incoming messages keep the base class behaviour.
 */
public final class FCMService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        // New tokens are not handled.
    }
}
