/*
 * Adapts single-method callbacks from the player, transport scheduling, Play services task,
 * Firebase messaging and activity result APIs onto one class, so each registration needs only a
 * small holder object. Every callback casts captured to the type it needs and forwards to it. Only
 * execute reads kind, which picks one of three jobs there. The activity result path logs the
 * permission outcome and opens the home fragment's scan. The store function marks every event row
 * in a cursor as dropped for age, and the task callbacks cancel a scheduled future or count down a
 * latch when a task finishes.
 */
package app.home;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.i_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import k0.d_2;

/**
 * One instance serves many callback interfaces. Field captured holds the single object, and each
 * callback casts it to the type it expects, so an instance works only through the interface that
 * matches what it was built with.
 */
public final class AllFilesAccessCallback implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, d_2, w6.a_2, Continuation, OnSuccessListener, OnCompleteListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Read only by execute: 3 and 4 pick their own branch and every other value the
     * WorkInitializer branch. The other callbacks ignore it, so any value works for them.
     */
    public final int kind;
    public final Object captured;

    /**
     * The target comes first, then kind. Both fields are final, so an instance never changes what
     * it forwards to.
     */
    public AllFilesAccessCallback(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void invoke(Object listener) {
        // Forwards the cast target and the listener to a static helper. A target or listener of
        // another type throws ClassCastException here, before the helper runs.
        a_2.p((b_2.a_2) this.captured, (b_2) listener);
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.captured, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.captured, display);
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) this.captured;
        Boolean granted = (Boolean) result;
        // These throw NullPointerException on a null fragment or result, so the unboxing in the if
        // below never meets null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        AnalyticsTracker.logPermission(granted);
        // The result is recorded whether true or false, but only true goes on to the scan.
        if (granted) {
            fragment.openScanScreen();
        }
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object holder = this.captured;
        // Only kinds 3 and 4 have their own branch. Any other value falls to default, which casts
        // captured to WorkInitializer.
        switch (kind) {
            case 3:
                // Only this case returns a value, the result of i(). Case 4 and the default return
                // null.
                return ((h4.d_2) holder).i();
            case 4:
                ((g4.l_2) holder).i.b();
                return null;
            default:
                WorkInitializer initializer = (WorkInitializer) holder;
                // Passes 1 for each of initializer.store.loadActiveContexts(). If that is empty,
                // nothing is called.
                for (TransportContext transportContext : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object input) {
        SQLiteEventStore queue = (SQLiteEventStore) this.captured;
        Cursor cursor = (Cursor) input;
        Encoding logger = SQLiteEventStore.PROTOBUF_ENCODING;
        // getClass() on a null target throws NullPointerException before any row is read.
        queue.getClass();
        // Column 0 is the event id and column 1 the string passed along with MESSAGE_TOO_OLD. An
        // empty cursor makes no calls.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String logSource = cursor.getString(1);
            queue.recordLogEventDropped(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
        }
        // The cursor is left open and positioned past its last row.
        return null;
    }

    /**
     * Forwards the bundle unchanged to logEvent on the target's member a.
     */
    @Override
    public final void logEvent(Bundle params) {
        ((u6.a_2) this.captured).a.logEvent(params);
    }

    /**
     * This runs on every completion, success or failure. Passing false means a future that is
     * already running is not interrupted.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.captured).cancel(false);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.captured;
        ExecutorService executorService = y6.k0_2.a;
        // The count drops whatever the task's outcome, so a waiter is released on failure too.
        countDownLatch.countDown();
        // Returning null makes a task chained with this continuation succeed with a null result.
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.captured;
        // Both casts throw ClassCastException if the task result or the target has another type.
        w7.f0_2 subscriber = (w7.f0_2) result;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        // Scheduling is skipped when e() is false or h.a() returns null.
        if (firebaseMessaging.e()) {
            if (subscriber.h.a() != null) {
                boolean syncScheduled = true;
                // Flag g is read under the subscriber's own lock. g(0L) is called only when the
                // flag was not already set.
                synchronized (subscriber) {
                    syncScheduled = subscriber.g;
                }
                if (!syncScheduled) {
                    subscriber.g(0L);
                }
            }
        }
    }
}
