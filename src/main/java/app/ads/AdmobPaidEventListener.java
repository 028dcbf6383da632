/*
 * Every callback casts the one captured object to the type its own interface needs. An instance
 * built for one callback therefore throws ClassCastException if another of its methods is called.
 * The paid-event path copies precision, currency and micros from AdValue into AdWrapper's fields.
 * The permission path logs the grant and may open the scan screen. The cursor path fills a map the
 * caller owns, and then either relays a task or turns a registration bundle into a string or an
 * IOException.
 */
package app.ads;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker;
import app.home.HomeFragment;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.i_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import w6.d_2;

/**
 * Merged lambda class: the AdMob ads' paid-event listener (kind 7) and HomeFragment's all-files
 * result, with player, datatransport, Crashlytics and FCM callbacks.
 * Field kind is read only in then: 5 forwards a task into a completion source, and any other value
 * parses a bundle.
 */
public final class AdmobPaidEventListener implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.h.s_2.a_2, i_2.a_2, SQLiteEventStore.Function, com.google.firebase.inject.Deferred.DeferredHandler, Continuation, OnPaidEventListener, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    /**
     * The single object each callback acts on; each method casts it without a check, so its
     * runtime type must match the callback being invoked.
     */
    public final Object captured;

    /**
     * The arguments come in the order captured then kind, the reverse of the field declarations.
     */
    public AdmobPaidEventListener(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h((b_2.a_2) this.captured, (b_2) listener);
    }

    @Override
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.captured);
    }

    /**
     * Runs once the deferred Provider is available. It builds an event logger over the provider's
     * connector and registers a listener under "clx" or "crash". Entries queued in proxy.c before
     * then are passed to receivers.b.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        u6.a_2 proxy = (u6.a_2) this.captured;
        proxy.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        r6.a_2 connector = (r6.a_2) provider.get();
        w6.e_2 eventLogger = new w6.e_2(connector);
        u6.b_2 listener = new u6.b_2();
        // "clx" is tried first and "crash" only if that gives null. If both are null, nothing is
        // wired and proxy.c is left as is.
        r6.b_2 handle = connector.c("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connector.c("crash", listener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            d_2 receivers = new d_2();
            w6.c_2 timedLogger = new w6.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Under proxy's lock, the entries in proxy.c are added to receivers before receivers
            // and the logger are stored on both listener and proxy.
            synchronized (proxy) {
                for (x6.a_2 pending : (ArrayList<x6.a_2>) proxy.c) {
                    receivers.b(pending);
                }
                listener.b = receivers;
                listener.a = timedLogger;
                proxy.b = receivers;
                proxy.a = timedLogger;
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.captured).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * The result is the permission outcome as a Boolean. It is logged either way, and the scan
     * screen opens only on true. A null result makes the not-null check throw before anything is
     * logged.
     */
    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) this.captured;
        Boolean granted = (Boolean) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        AnalyticsTracker.logPermission(granted);
        if (granted) {
            fragment.openScanScreen();
        }
    }

    /**
     * Reads the whole cursor into the captured map, which is changed in place. The return value is
     * always null, so callers read the map afterwards.
     */
    @Override
    public final Object apply(Object input) {
        Map map = (Map) this.captured;
        Cursor cursor = (Cursor) input;
        Encoding logger = SQLiteEventStore.PROTOBUF_ENCODING;
        // Groups rows by the id in column 0, creating each set on first sight. For example, rows
        // (5,a,1) and (5,b,2) give 5 mapped to a set holding two entries.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(eventId));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(eventId), set);
            }
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Each paid event overwrites the wrapper's three values, so only the latest event's precision,
     * currency and revenue are kept. The SDK's int precision type is turned into a label through
     * precisionLabel.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdWrapper controller = (AdWrapper) this.captured;
        // The micros value is stored as a decimal string, so 1500000 becomes "1500000".
        controller.precisionType = controller.precisionLabel(adValue.getPrecisionType());
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        controller.currencyCode = currencyCode;
        controller.revenue = String.valueOf(adValue.getValueMicros());
    }

    /**
     * In the default branch the result is always a non-null string or an IOException, because a
     * null bundle throws.
     */
    @Override
    public final Object then(Task task) throws IOException {
        switch (this.kind) {
            case 5:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.captured;
                ExecutorService executorService = y6.k0_2.a;
                // trySet calls do nothing if the source is already complete. A failed task with a
                // null exception throws from requireNonNull instead.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
            default:
                ((w7.n_2) this.captured).getClass();
                // An IOException held by the task is rethrown here as itself.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Example: a bundle holding only unregistered set to "x" returns "x". One
                    // holding only error set to "RST" throws IOException("INSTANCE_ID_RESET"), and
                    // error set to "TIMEOUT" throws IOException("TIMEOUT").
                    String registrationId = bundle.getString("registration_id");
                    // "registration_id" wins, then "unregistered". Only when both are missing is
                    // "error" examined.
                    if (registrationId == null && (registrationId = bundle.getString("unregistered")) == null) {
                        String error = bundle.getString("error");
                        // "RST" maps to INSTANCE_ID_RESET and any other error text is thrown as
                        // is. No error text, or a null bundle, gives SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            bundle.toString();
                            new Throwable();
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return registrationId;
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
