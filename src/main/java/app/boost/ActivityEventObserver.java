/*
 * Routes values observed from one of four activities into navigation, ad display or list updates.
 * The activity and integer kind fixed at construction decide, on every onChanged call, which
 * branch runs and which activity type the stored reference is cast to. String actions drive the
 * boost, scan-result and start screens, and a Boolean result drives the speed screen. Where an ad
 * is cached, a coroutine is launched in the activity's lifecycle scope to show it; otherwise the
 * code navigates at once.
 */
package app.boost;

import android.content.Intent;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdCacheManager;
import app.ads.AdWrapper;
import app.analytics.AnalyticsTracker;
import app.analytics.PermissionHelper;
import base.BaseActivity;
import app.cleaner.model.AdPlace;
import app.cleaner.model.AppDetails;
import app.speed.ShowAdCoroutine;
import app.start.StartAdShowLambda;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;
import com.elrolix.cleanboost.modules.boost.BoostActivity;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity;
import com.elrolix.cleanboost.modules.start.StartActivity;

import scanresult.AppListAdapter;
import scanresult.AppSelection;
import scanresult.coroutines.OnCreatedCoroutine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Implements the raw Observer type, so onChanged receives Object and each branch casts the value
 * itself.
 */
public final class ActivityEventObserver implements Observer {

    // Selects which activity's events this observer handles
    public final int kind;

    /**
     * Cast on each event to the activity type chosen by kind; a kind that does not match the real
     * activity throws ClassCastException.
     */
    public final BaseActivity target;

    @Override
    public final void onChanged(Object value) {
        // kind picks both the cast applied to target and how value is read: 0 expects BoostActivity
        // with a String, 1 SpeedActivity with a Boolean, 2 ScanCompleteActivity with a String. Any
        // other value takes the default branch, which casts to StartActivity.
        int kind = this.kind;
        // Stays 0 unless the permission loop below finds every checked permission granted.
        int allGranted = 0;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            case 0: {
                BoostActivity boostActivity = (BoostActivity) baseActivity;
                String action = (String) value;
                // Throws if the activity reference is null, before any action runs.
                Intrinsics.checkNotNullParameter(boostActivity, "this$0");
                // Intrinsics.areEqual is used instead of equals so a null action just matches nothing and falls
                // through to the final return.
                if (Intrinsics.areEqual(action, "boost_now")) {
                    // Both navigation actions log a click first, then start the next screen and
                    // finish this one so it does not stay on the back stack.
                    AnalyticsTracker.logMessage("cb_click_boostnow");
                    Intent intent = new Intent(boostActivity, CleanActivity.class);
                    intent.putExtra("OptimizeType", "Boost");
                    intent.putExtra("FromFirst", true);
                    boostActivity.startActivity(intent);
                    boostActivity.finish();
                    return;
                }
                if (Intrinsics.areEqual(action, "skip")) {
                    AnalyticsTracker.logMessage("cb_click_skip");
                    Intent mainIntent = new Intent(boostActivity, MainActivity.class);
                    String[] permissions = PermissionHelper.storagePermissions;
                    // Only the first two entries of storagePermissions are checked, and any result
                    // other than 0 (PackageManager.PERMISSION_GRANTED) stops the loop. Example:
                    // first granted, second denied breaks at index 1 with allGranted still 0, so
                    // MainActivity starts without FromFirst.
                    int index = 0;
                    // Marks the main screen as first launch only when every permission is granted
                    while (true) {
                        if (index >= 2) {
                            allGranted = 1;
                            break;
                        } else if (androidx.core.content.ContextCompat.checkSelfPermission(AppUtils.getApp(), permissions[index]) != 0) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (allGranted != 0) {
                        mainIntent.putExtra("FromFirst", true);
                    }
                    boostActivity.startActivity(mainIntent);
                    boostActivity.finish();
                    return;
                }
                return;
            }
            case 1: {
                SpeedActivity speedActivity = (SpeedActivity) baseActivity;
                Boolean result = (Boolean) value;
                Intrinsics.checkNotNullParameter(speedActivity, "this$0");
                // The handled flag lets only the first emission act; later values are ignored for
                // the life of this activity instance.
                if (!speedActivity.handled) {
                    speedActivity.handled = true;
                    // A null Boolean throws here, before unboxing.
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    boolean booleanValue = result;
                    // A cached CLEAN ad is shown through a coroutine that also receives the
                    // result; without one the result screen opens directly.
                    AdWrapper ad = AdCacheManager.loadedAds.get(AdPlace.CLEAN);
                    if (ad == null) {
                        speedActivity.openResult(booleanValue);
                        return;
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(speedActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdCoroutine(speedActivity, ad, booleanValue));
                        return;
                    }
                }
                return;
            }
            case 2: {
                ScanCompleteActivity scanCompleteActivity = (ScanCompleteActivity) baseActivity;
                String action = (String) value;
                Intrinsics.checkNotNullParameter(scanCompleteActivity, "this$0");
                if (action != null) {
                    // Each known action is matched by hash value and then confirmed with equals; a
                    // null or unrecognised action returns with no effect.
                    int hashCode = action.hashCode();
                    if (hashCode != -1655636002) {
                        if (hashCode != 3015911) {
                            if (hashCode == 94746185 && action.equals("clean")) {
                                // Runs in the activity's lifecycle scope, so the work is cancelled
                                // if the activity is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scanCompleteActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreatedCoroutine(scanCompleteActivity));
                                return;
                            }
                            return;
                        } else if (action.equals("back")) {
                            scanCompleteActivity.onBackPressed();
                            return;
                        } else {
                            return;
                        }
                    } else if (action.equals("select_all")) {
                        // getClass here only throws NullPointerException when the view model is
                        // null; its result is unused.
                        scanCompleteActivity.getViewModel().getClass();
                        ArrayList<AppDetails> apps = AppSelection.selectedApps;
                        Collection collection = apps;
                        int selectedCount;
                        // Counts entries with selected set. Example: three apps with two selected
                        // gives 2, not equal to size 3, so all become selected; an empty list
                        // gives 0 equal to size 0, so the deselect branch runs with nothing to
                        // change.
                        if ((collection instanceof Collection) && collection.isEmpty()) {
                            selectedCount = 0;
                        } else {
                            Iterator iterator = apps.iterator();
                            int count = 0;
                            while (iterator.hasNext()) {
                                // Throws if the running count wraps negative.
                                if (((AppDetails) iterator.next()).selected && (count = count + 1) < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                            selectedCount = count;
                        }
                        // Toggles: deselect everything when all are selected, otherwise select all
                        if (selectedCount == AppSelection.selectedApps.size()) {
                            Iterator iterator = AppSelection.selectedApps.iterator();
                            while (iterator.hasNext()) {
                                ((AppDetails) iterator.next()).selected = false;
                            }
                        } else {
                            Iterator iterator = AppSelection.selectedApps.iterator();
                            while (iterator.hasNext()) {
                                ((AppDetails) iterator.next()).selected = true;
                            }
                        }
                        scanCompleteActivity.getViewModel().getClass();
                        ArrayList<AppDetails> appList = AppSelection.selectedApps;
                        AppListAdapter appListAdapter = scanCompleteActivity.adapter;
                        appListAdapter.getClass();
                        Intrinsics.checkNotNullParameter(appList, "apps");
                        // The adapter gets a fresh ArrayList, so later adds or removes on the
                        // shared list leave the adapter's list unchanged, while the AppDetails
                        // objects stay shared.
                        appListAdapter.apps = new ArrayList<>(appList);
                        appListAdapter.notifyDataSetChanged();
                        // Called after the adapter refresh so the button reflects the new
                        // selection.
                        scanCompleteActivity.updateCleanButton();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                StartActivity startActivity = (StartActivity) baseActivity;
                String action = (String) value;
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                if (Intrinsics.areEqual(action, "jump_main")) {
                    // With a cached OPEN ad, routing is left to StartAdShowLambda, which receives
                    // the ad; with none, routeFromIntent runs immediately.
                    AdWrapper ad = AdCacheManager.loadedAds.get(AdPlace.OPEN);
                    if (ad == null) {
                        startActivity.routeFromIntent();
                        return;
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(startActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartAdShowLambda(startActivity, ad, null));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind is not checked against the activity's type here; a mismatch only surfaces when
     * onChanged casts.
     */
    public ActivityEventObserver(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }
}
