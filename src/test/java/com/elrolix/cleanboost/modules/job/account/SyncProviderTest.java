package com.elrolix.cleanboost.modules.job.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncProviderTest {
    private static final String AUTHORITY = "com.clean.cpucooler.booster.sync";

    @Test
    public void providerAnswersWithNoDataAsCoded() {
        Robolectric.setupContentProvider(SyncProvider.class, AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/x");
        assertNull(resolver.query(uri, null, null, null, null));
        assertNull(resolver.insert(uri, new ContentValues()));
        assertEquals(0, resolver.delete(uri, null, null));
        assertEquals(0, resolver.update(uri, new ContentValues(), null, null));
    }
}
