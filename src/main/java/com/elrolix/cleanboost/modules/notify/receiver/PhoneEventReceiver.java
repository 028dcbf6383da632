package com.elrolix.cleanboost.modules.notify.receiver;

import app.analytics.AnalyticsTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import util.AppUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import notify.BatteryPopScanAction;
import notify.BatterySaverPopAction;
import notify.HomeKeyAction;
import notify.PowerPopAction;
import notify.UnlockPopAction;

public final class PhoneEventReceiver extends BroadcastReceiver {
    /**
     * ClickEventReceiver picks from this list by index, so order matters. It only ever uses
     * indexes 0 to 3.
     */
    public static final ArrayList<String> optimizeTypes = CollectionsKt.arrayListOf(new String[]{"Boost", "Batter Saver", "Clean", "Boost_C", "Uninstall"});

    @Override
    public final void onReceive(Context context, Intent intent) {
        Function2 popAction;
        String action = intent.getAction();
        if (action != null) {
            switch (action.hashCode()) {
                case -1538406691:
                    if (!action.equals("android.intent.action.BATTERY_CHANGED")) {
                        return;
                    }
                    // Temperature is sent in tenths of a degree Celsius. For example, 325 becomes
                    // 32 after truncation.
                    int temperature = intent.getIntExtra("temperature", -1);
                    // Updated only when a battery is present. A missing temperature extra gives
                    // -1, which becomes 0.
                    if (intent.getBooleanExtra("present", false)) {
                        AppUtils.getApp().batteryTemperature = (int) (((float) temperature) / 10.0f);
                    }
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 1);
                    int percent;
                    try {
                        // For example, level 45 with scale 100 gives 45. A scale of 0 throws, is
                        // caught and gives 0, which matches neither list below.
                        percent = (level * 100) / scale;
                    } catch (Exception e) {
                        percent = 0;
                    }
                    // Popups fire only at these exact percentages: 90 to 60 start a scan popup,
                    // and 50 to 5 start the battery saver action.
                    if (ArraysKt.contains(new Integer[]{90, 80, 70, 60}, percent)) {
                        popAction = new BatteryPopScanAction(null);
                    } else if (ArraysKt.contains(new Integer[]{50, 40, 30, 20, 15, 10, 5}, percent)) {
                        popAction = new BatterySaverPopAction(null);
                    } else {
                        return;
                    }
                    break;
                case -403228793:
                    if (!action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                        return;
                    }
                    String reason = intent.getStringExtra("reason");
                    // Only the home-key reason triggers an action. Any other reason, or none, is
                    // ignored.
                    if (reason == null || !reason.equals("homekey")) {
                        return;
                    }
                    popAction = new HomeKeyAction(null);
                    break;
                case 823795052:
                    if (!action.equals("android.intent.action.USER_PRESENT")) {
                        return;
                    }
                    popAction = new UnlockPopAction(null);
                    break;
                case 1019184907:
                    if (!action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        return;
                    }
                    popAction = new PowerPopAction(null);
                    break;
                case 1104553867:
                    if (!action.equals("retry.broadcast.nf")) {
                        return;
                    }
                    // The retry broadcast only logs an event and starts no action.
                    AnalyticsTracker.logEventWithParams("cb_pop_broadcast", MapsKt.emptyMap());
                    return;
                default:
                    return;
            }
            // The chosen action runs in GlobalScope, detached from this onReceive call.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, popAction);
        }
    }
}
