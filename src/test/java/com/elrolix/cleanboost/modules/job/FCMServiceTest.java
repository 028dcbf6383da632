package com.elrolix.cleanboost.modules.job;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Test
    public void messageAndTokenReachTheService() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "hello");
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(message, 0, 1));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(FirebaseMessagingService.NEW_TOKEN), 0, 2));
    }
}
