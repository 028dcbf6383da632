/*
 * Runs when the start screen initialises: it reads the launch intent and reports in analytics
 * whether the app was opened from a notification-bar entry, a popup or the icon. For popup
 * launches it also resets the popup notifier's state, cancels its jobs and dismisses the clicked
 * notification. It then launches StartInitTask in the same coroutine scope to load the popup
 * configuration. The body has no suspension points, so invokeSuspend runs start to end in one
 * call, and invoke must go through create first because create stores the scope it reads.
 */
package app.start;

import app.analytics.AnalyticsTracker;

import android.content.Intent;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import util.AppUtils;
import com.elrolix.cleanboost.CleanBoost;
import com.elrolix.cleanboost.modules.start.StartActivity;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import notification.NotificationHelper;

import app.popup.PopNotifier;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.start.StartActivity$createInit$1", f = "StartActivity.kt", l = {}, m = "invokeSuspend")
public final class StartInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the CoroutineScope value passed to invoke; invokeSuspend casts it back.
    public Object scope;
    public final StartActivity activity;

    public StartInitCoroutine(StartActivity activity, Continuation<? super StartInitCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets a fresh instance carrying the same activity, so one lambda object
        // can be started more than once.
        StartInitCoroutine coroutine = new StartInitCoroutine(this.activity, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartInitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        StartActivity startActivity = this.activity;
        Intent intent = startActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");

        // Report where the app was opened from: notification bar, popup or launcher icon
        String targetActivity = intent.getStringExtra("target_activity");
        // A missing or blank target skips all launch analytics, though the config task below still
        // launches.
        if (!(targetActivity == null || StringsKt.isBlank(targetActivity))) {
            String source = intent.getStringExtra("source");
            // A missing or empty source also logs nothing, whereas any other non-empty source than
            // "bar" or "pop" counts as an icon launch.
            if (!(source == null || source.length() == 0)) {
                if (Intrinsics.areEqual(source, "bar")) {
                    AnalyticsTracker.logEventWithParams("session_page", MapsKt.mapOf(new Pair("source", "noti")));
                    AnalyticsTracker.logEventWithParams("cb_noti_c", MapsKt.mapOf(new Pair("noti", targetActivity)));
                    // Targets other than these four log no per-feature event after the two shared
                    // ones.
                    switch (targetActivity) {
                        case "Security Scan":
                            AnalyticsTracker.logUserEvent("noti_click_sec");
                            break;
                        case "Boost":
                            AnalyticsTracker.logUserEvent("click_noti_booster");
                            break;
                        case "Clean":
                            AnalyticsTracker.logUserEvent("click_noti_clean");
                            break;
                        case "Batter Saver":
                            AnalyticsTracker.logUserEvent("click_noti_battery");
                            break;
                    }
                } else if (Intrinsics.areEqual(source, "pop")) {
                    AnalyticsTracker.logEventWithParams("pop_all_click", MapsKt.mapOf(new Pair("sort", targetActivity)));
                    AnalyticsTracker.logEventWithParams("session_page", MapsKt.mapOf(new Pair("source", "pop")));

                    String eventType = intent.getStringExtra("event_type");
                    // Cleanup runs only when an event type is present; without one only the two
                    // shared popup events are logged.
                    if (!(eventType == null || StringsKt.isBlank(eventType))) {
                        Intrinsics.checkNotNullParameter(eventType, "type");
                        // Resets the notifier's shared static fields and cancels its active and
                        // pending jobs, if set, before the notification is dismissed.
                        PopNotifier.running = false;
                        PopNotifier.cancelled = false;
                        PopNotifier.pendingCount = 0;
                        Job job = PopNotifier.activeJob;
                        if (job != null) {
                            job.cancel(null);
                        }

                        job = PopNotifier.pendingJob;
                        if (job != null) {
                            job.cancel(null);
                        }

                        CleanBoost application = AppUtils.getApp();
                        // The ID to cancel depends on the event type: "DL" picks 2004, "unlock" or
                        // "timer" picks 2002, any other type 2003, always with a null tag.
                        NotificationHelper notificationHelper = new NotificationHelper(application);

                        // Dismiss the popup notification that was clicked
                        notificationHelper.notificationManager.cancel(null, Intrinsics.areEqual(eventType, "DL") ? 2004 : ArraysKt.contains(new String[]{"unlock", "timer"}, eventType) ? 2002 : 2003);
                        AnalyticsTracker.logEventWithParams("pop_" + targetActivity + "_click", MapsKt.emptyMap());

                        // Example: target "Boost" with event type "timer" logs pop_Boost_click,
                        // then pop_cb_timer_click and pop_all_open; target "Security Scan" logs
                        // pop_sec_c in place of the pop_cb_ name.
                        String eventName = Intrinsics.areEqual(targetActivity, "Security Scan") ? "pop_sec_c" : Intrinsics.areEqual(targetActivity, "DL") ? "pop_flow_c" : "pop_cb_" + eventType + "_click";
                        AnalyticsTracker.logUserEvent(eventName);
                        AnalyticsTracker.logUserEvent("pop_all_open");
                    }
                } else {
                    AnalyticsTracker.logEventWithParams("session_page", MapsKt.mapOf(new Pair("source", "icon")));
                }
            }
        }

        // Launched as a child of the same scope, inheriting its context, after the analytics
        // above, whichever branch was taken.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartInitTask(null));

        return Unit.INSTANCE;
    }
}
