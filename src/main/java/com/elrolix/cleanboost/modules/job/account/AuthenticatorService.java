package com.elrolix.cleanboost.modules.job.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import auth.AccountAuthenticator;

/**
 * The authenticator is created in onCreate. The system runs onCreate before onBind, so onBind
 * never sees a null field.
 */
public final class AuthenticatorService extends Service {
    public AccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.authenticator = new AccountAuthenticator(getApplicationContext());
    }
}
