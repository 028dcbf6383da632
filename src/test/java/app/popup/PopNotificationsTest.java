/*
 * Drives the pop-up notifications under Robolectric through system broadcasts, direct
 * PopTrigger.triggerPop calls and the notifications' close and delete intents. The ids in use are
 * 2001 for the toolbar, 2002 for unlock, 2003 for battery and power, and 2004 for the dao_liu pop.
 * setUp waits for the start-up config cycle, then replaces the pop config with entries each test
 * adds through pop. It also resets PopNotifier's static flag and job, which carry over between
 * tests. A refused trigger shows up as PopNotifier.activeJob staying the same object; a posted pop
 * is identified by the "type" extra on its deleteIntent.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.analytics.PrefsStore;
import app.analytics.RemoteConfigTest;
import app.cleaner.model.PopInfo;
import app.popdialog.PopupNotifier;

import com.elrolix.cleanboost.modules.notify.receiver.ClickEventReceiver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PopNotificationsTest {
    /**
     * With FLAG_NO_CREATE, getActivity and getBroadcast return only a PendingIntent that already
     * exists for the same request code and intent, or null. Each lookup below therefore proves
     * that the app built that exact intent.
     */
    private static final int FLAGS = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_UPDATE_CURRENT;
    private Application app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        // The app's start-up config cycle (it writes dao_liu and the pop config) lands first.
        RemoteConfigTest.awaitStartUpCycle();
        // Drops whatever pop config the start-up cycle left, so only the entries a test adds with
        // pop exist.
        PopInfo.popInfos.clear();
        PopInfo.enabled = true;
        PopNotifier.cancelled = false;
        // A job left over from an earlier test could otherwise post into this test's notification
        // manager or hold activeJob.
        if (PopNotifier.activeJob != null) {
            PopNotifier.activeJob.cancel(null);
        }
        // App start: receivers registered, toolbar notification posted
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pop(String type, int maxCount, int intervalMinutes) {
        // Each call replaces any earlier entry for the same type.
        PopInfo.popInfos.put(type, new PopInfo(0, maxCount, intervalMinutes, 0, 0, false));
    }

    private Notification waitFor(int id) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each
        // round so that work posted there runs. On timeout it returns null, so the caller's
        // assertion fails instead of hanging.
        for (int i = 0; i < 250 && notifications.getNotification(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return notifications.getNotification(id);
    }

    private static void join(Job job) throws InterruptedException {
        // Java cannot call the suspend join directly. The runBlocking lambda gets the continuation
        // as its second argument and passes it on through a raw cast, so the test thread blocks
        // until the job completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> job.join((Continuation) c));
    }

    private String postedType(int id) throws InterruptedException {
        Notification notification = waitFor(id);
        assertNotNull(notification);
        // Reads the type from the same saved intent that a swipe-away would send.
        return shadowOf(notification.deleteIntent).getSavedIntent().getStringExtra("type");
    }

    @Test
    public void appStartPostsToolbarWhoseActionsOpenStartActivity() throws InterruptedException {
        assertNotNull(waitFor(2001));
        Intent open = new Intent().setClassName(app, "com.elrolix.cleanboost.modules.start.StartActivity");
        // If the toolbar had not created a PendingIntent with request code 2101 and this intent,
        // the lookup returns null and shadowOf fails before the extras are checked.
        Intent saved = shadowOf(PendingIntent.getActivity(app, 2101, open, FLAGS | PendingIntent.FLAG_IMMUTABLE)).getSavedIntent();
        assertEquals("Clean", saved.getStringExtra("target_activity"));
        assertEquals("bar", saved.getStringExtra("source"));
    }

    @Test
    public void batteryLowPostsBatteryPop() throws InterruptedException {
        pop("battery", 1, 0);
        // A level of 20 on a scale of 100 is 20 percent, which the battery receiver treats as low
        // here.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100));
        assertEquals("battery", postedType(2003));
    }

    @Test
    public void chargerPostsPowerPop() throws InterruptedException {
        pop("power", 1, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals("power", postedType(2003));
    }

    @Test
    public void unlockPostsUnlockPopAndTurnsTheTimerIndex() throws InterruptedException {
        pop("unlock", 1, 0);
        // Unlock pops post under 2002, not the 2003 that battery and power pops share.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals("unlock", postedType(2002));
        assertEquals(1, PrefsStore.getInt("timer_index", 0));
    }

    @Test
    public void dailyCountStopsFurtherPops() {
        pop("power", 1, 0);
        // With maxCount 1, the first call posts and sets pop_countpower to 1. The second call is
        // refused, so activeJob is still the same object and the count stays at 1.
        PopTrigger.triggerPop("power", "Batter Saver");
        Job first = PopNotifier.activeJob;
        PopTrigger.triggerPop("power", "Batter Saver");
        assertSame(first, PopNotifier.activeJob);
        assertEquals(1, PrefsStore.getInt("pop_countpower", 0));
    }

    @Test
    public void intervalStopsARepeatTooSoon() {
        // maxCount 5 leaves room in the daily count, so here the refusal comes from the 30-minute
        // interval.
        pop("power", 5, 30);
        PopTrigger.triggerPop("power", "Batter Saver");
        Job first = PopNotifier.activeJob;
        PopTrigger.triggerPop("power", "Batter Saver");
        assertSame(first, PopNotifier.activeJob);
        assertEquals(1, PrefsStore.getInt("pop_countpower", 0));
    }

    @Test
    public void newDayResetsTheCounts() {
        pop("power", 1, 0);
        PrefsStore.putInt(1, "pop_countpower");
        PrefsStore.putInt(5, "pop_countram");
        PrefsStore.putInt(3, "scan_current_number");
        // A past last_open date makes the trigger see a new day. Without the reset, the stale
        // count of 1 against maxCount 1 would block this pop.
        PrefsStore.putString("last_open", "2000-01-01");
        Job before = PopNotifier.activeJob;
        PopTrigger.triggerPop("power", "Batter Saver");
        assertNotSame(before, PopNotifier.activeJob);
        assertEquals(1, PrefsStore.getInt("pop_countpower", 0));
        // The -1 defaults show the keys were written back as 0, not just left unread.
        assertEquals(0, PrefsStore.getInt("pop_countram", -1));
        assertEquals(0, PrefsStore.getInt("scan_current_number", -1));
    }

    @Test
    public void closeCancelsThePop() throws Exception {
        pop("power", 1, 0);
        PopTrigger.triggerPop("power", "Batter Saver");
        // Joining first makes sure the pop is posted before the close is sent.
        join(PopNotifier.activeJob);
        assertNotNull(notifications.getNotification(2003));
        Intent close = new Intent(app, ClickEventReceiver.class).setAction("booster.action.PopCancel");
        // The close request code is 6000 plus the type's hashCode, so each pop type has its own
        // close intent. If the app had not created it, getBroadcast returns null and send throws.
        PendingIntent.getBroadcast(app, 6000 + "power".hashCode(), close, FLAGS | PendingIntent.FLAG_MUTABLE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(2003));
    }

    @Test
    public void swipeRelaunchesOnceThenStops() throws Exception {
        pop("power", 1, 0);
        PopTrigger.triggerPop("power", "Batter Saver");
        join(PopNotifier.activeJob);
        Notification posted = notifications.getNotification(2003);
        manager.cancel(2003);
        // Sends the delete intent by hand, as a swipe would. The first send brings the pop back;
        // the second must not.
        posted.deleteIntent.send();
        assertNotNull(waitFor(2003));
        manager.cancel(2003);
        posted.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives a relaunch, if one were coming, time to post before the final check.
        Thread.sleep(200);
        assertNull(notifications.getNotification(2003));
    }

    @Test
    public void configuredRemotePopupPostsDlNotificationAndItsCloseCancels() throws Exception {
        // clb_flow 1 switches this pop on, and the flow object holds its texts and target.
        PrefsStore.putString("dao_liu", "{\"clb_flow\":1,\"flow\":{\"up\":1,\"step\":0,\"url\":\"https://example.invalid/app\","
                + "\"title\":\"New\",\"message\":\"Try it\",\"action\":\"Get\"}}");
        // showNotification posts synchronously, so 2004 can be read straight away without waitFor.
        PopupNotifier.showNotification();
        assertNotNull(notifications.getNotification(2004));
        // Its full-screen intent wraps an empty intent, so no other app may fill it in.
        assertTrue(notifications.getNotification(2004).fullScreenIntent.isImmutable());
        // This pop is counted under pop_countdl, like the other types' pop_count keys.
        assertEquals(1, PrefsStore.getInt("pop_countdl", 0));
        Intent close = new Intent(app, ClickEventReceiver.class).setAction("booster.action.DLPopCancel");
        // The close for this pop uses the fixed request code 7000, not a per-type hash.
        PendingIntent.getBroadcast(app, 7000, close, FLAGS | PendingIntent.FLAG_MUTABLE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(2004));
    }
}
