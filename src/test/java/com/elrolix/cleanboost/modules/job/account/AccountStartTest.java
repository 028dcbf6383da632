/*
 * Checks that app start-up adds exactly one account of SyncAccount's type and marks it syncable
 * for SyncAccount.AUTHORITY.
 */
package com.elrolix.cleanboost.modules.job.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.os.Looper;

import com.elrolix.cleanboost.modules.job.account.SyncAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartAddsTheSyncAccount() {
        // The account is added by work posted during start-up, so the looper is idled before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing whole arrays also fails if a second account of the same type was added.
        assertArrayEquals(new Account[]{SyncAccount.ACCOUNT}, AccountManager.get(app).getAccountsByType(SyncAccount.ACCOUNT.type));
        // A value of 1 means syncable, as opposed to 0 for not syncable and -1 for unknown.
        assertEquals(1, ContentResolver.getIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY));
    }
}
