package com.elrolix.cleanboost.modules.notify.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.PrefsStore;

import kotlin.collections.ArraysKt;

import util.AppUtils;
import com.elrolix.cleanboost.CleanBoost;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import notification.NotificationHelper;

import app.popdialog.PopupNotifier;

import app.popup.PopNotifier;
import popup.PopRelaunchTask;

/**
 * Handles popup notification actions. An action is matched by hash and then by equals, so an
 * unknown action or a hash collision returns without doing anything.
 */
public final class ClickEventReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        // A null intent is treated as an intent with no action.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            switch (action.hashCode()) {
                case 1096106985:
                    if (action.equals("booster.action.DLPopCancel")) {
                        PopupNotifier.INSTANCE.getClass();
                        CleanBoost app = AppUtils.getApp();
                        // Id 2004 is used for this popup. The PopCancel branch cancels 2002 or
                        // 2003 instead.
                        new NotificationHelper(app).notificationManager.cancel(null, 2004);
                        return;
                    }
                    return;
                case 1179547073:
                    if (!action.equals("booster.action.delete.NF")) {
                        return;
                    }
                    // A delete without a "type" extra is ignored.
                    String deletedType = intent.getStringExtra("type");
                    if (deletedType != null) {
                        PopNotifier popNotifier = PopNotifier.INSTANCE;
                        // Deletes alternate: one that arrives after an earlier delete set
                        // cancelled only resets the state and stops both jobs. It builds no
                        // notification and starts no relaunch.
                        if (PopNotifier.cancelled) {
                            PopNotifier.running = false;
                            PopNotifier.cancelled = false;
                            PopNotifier.pendingCount = 0;
                            Job activeJob = PopNotifier.activeJob;
                            if (activeJob != null) {
                                activeJob.cancel(null);
                            }
                            Job pendingJob = PopNotifier.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel(null);
                                return;
                            }
                            return;
                        }
                        if (deletedType.equals("timer") || deletedType.equals("unlock")) {
                            // Picks the next optimize type in rotation.
                            // The stored counter picks the type. For example, a stored 2 gives
                            // index 2, which is "Clean". Only the first four optimizeTypes can be
                            // chosen here.
                            int index = PrefsStore.getInt("timer_index", 0) % 4;
                            String optimizeType = PhoneEventReceiver.optimizeTypes.get(index);
                            int nextIndex = PrefsStore.getInt("timer_index", 0) + 1;
                            // Wraps after 3, so the stored value stays in 0..3. For example, 3
                            // becomes 4, which is stored as 0.
                            PrefsStore.putInt(nextIndex % 4 == 0 ? 0 : nextIndex, "timer_index");
                            PopNotifier.buildNotification(deletedType, optimizeType);
                        }
                        // Both old jobs are cancelled under the PopNotifier lock before activeJob
                        // is replaced.
                        synchronized (popNotifier) {
                            PopNotifier.running = false;
                            PopNotifier.pendingCount = 0;
                            // Setting cancelled makes the next delete take the reset-only branch
                            // above.
                            PopNotifier.cancelled = true;
                            Job pendingJob = PopNotifier.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel(null);
                            }
                            Job activeJob = PopNotifier.activeJob;
                            if (activeJob != null) {
                                activeJob.cancel(null);
                            }
                            // The relaunch runs in GlobalScope, so it outlives this receiver.
                            PopNotifier.activeJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopRelaunchTask(deletedType, null));
                        }
                        return;
                    }
                    return;
                case 1481561329:
                    if (action.equals("booster.action.PopCancel")) {
                        String cancelledType = intent.getStringExtra("type");
                        if (cancelledType != null) {
                            // Applies the same reset as the delete branch, then removes the
                            // notification itself.
                            PopNotifier.running = false;
                            PopNotifier.cancelled = false;
                            PopNotifier.pendingCount = 0;
                            Job activeJob = PopNotifier.activeJob;
                            if (activeJob != null) {
                                activeJob.cancel(null);
                            }
                            Job pendingJob = PopNotifier.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel(null);
                            }
                            CleanBoost app = AppUtils.getApp();
                            NotificationHelper notificationHelper = new NotificationHelper(app);
                            // Unlock and timer popups use id 2002. Every other type uses 2003.
                            int notificationId = ArraysKt.contains(new String[]{"unlock", "timer"}, cancelledType) ? 2002 : 2003;
                            notificationHelper.notificationManager.cancel(null, notificationId);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
