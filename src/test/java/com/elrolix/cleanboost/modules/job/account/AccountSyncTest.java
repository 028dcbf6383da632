/*
 * Checks the sync set-up in three steps. It reads the sync-adapter metadata declared for
 * SyncServiceTwo and checks that its authority and account type match SyncAccount. It checks that
 * both the authenticator service and the sync service return a binder. Finally it calls the
 * service's sync adapter directly and records how it answers a request.
 */
package com.elrolix.cleanboost.modules.job.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import com.elrolix.cleanboost.modules.job.account.SyncAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {
    /**
     * Namespace of the android: attributes in resource XML; getAttributeValue needs it to find
     * contentAuthority and accountType.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void syncAdapterAndAuthenticatorAreRegisteredAndBind() throws Exception {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA is required, or the service info carries no metadata and loadXmlMetaData
        // finds nothing under the android.content.SyncAdapter key.
        XmlResourceParser xml = pm.getServiceInfo(new ComponentName(app, SyncServiceTwo.class), PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.content.SyncAdapter");
        // The loop skips the start-document event to reach the first element, whose attributes are
        // read below.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        assertEquals(SyncAccount.AUTHORITY, xml.getAttributeValue(ANDROID, "contentAuthority"));
        assertEquals(SyncAccount.ACCOUNT.type, xml.getAttributeValue(ANDROID, "accountType"));
        assertNotNull(Robolectric.buildService(AuthenticatorService.class).create().get().onBind(new Intent()));
        assertNotNull(Robolectric.buildService(SyncServiceTwo.class).create().get().onBind(new Intent()));
    }

    @Test
    public void syncRequestIsAnsweredAsCoded() {
        SyncServiceTwo service = Robolectric.buildService(SyncServiceTwo.class).create().get();
        // Syncable is set to 1 first, so the later -1 shows that the adapter itself changed it.
        ContentResolver.setIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY, 1);
        SyncResult result = new SyncResult();
        // Called straight on the adapter with a null provider client; no sync is scheduled through
        // the framework.
        service.syncAdapter.onPerformSync(SyncAccount.ACCOUNT, new Bundle(), SyncAccount.AUTHORITY, null, result);
        assertTrue(result.databaseError);
        // The coded answer is a database error plus syncable reset to -1, the unknown state.
        assertEquals(-1, ContentResolver.getIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY));
    }
}
