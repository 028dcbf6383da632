package com.elrolix.cleanboost.modules.job.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import com.elrolix.cleanboost.modules.job.account.SyncAccount;

/**
 * Sync adapter service. The adapter is created in onCreate, which the system runs before any
 * onBind call.
 */
public final class SyncServiceTwo extends Service {
    public SyncAdapter syncAdapter;

    public static final class SyncAdapter extends AbstractThreadedSyncAdapter {
        public SyncAdapter(Context context) {
            // With autoInitialize true, initialize requests for an account whose syncable state is
            // unknown are handled by the base class.
            super(context, true);
        }

        @Override
        public final void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            // Every run is reported to the sync framework as a hard failure, whatever was passed
            // in.
            syncResult.databaseError = true;
            // Marks the syncable state of the account as unknown.
            ContentResolver.setIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY, -1);
        }

        @Override
        public final void onSyncCanceled() {
            super.onSyncCanceled();
            // Cancelling leaves the syncable state at -1, the same as a finished run.
            ContentResolver.setIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY, -1);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.syncAdapter = new SyncAdapter(getApplicationContext());
    }
}
