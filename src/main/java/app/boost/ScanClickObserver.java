/*
 * Handles string events from observed values for one of three screens, chosen by kind at
 * construction. A boosting screen moves on to the boost screen on "complete". A home fragment
 * starts a security scan unless a stored scan limit has been reached, in which case it shows a tip
 * popup instead. A scan screen handles "back" and "clean". Any other string, or null, matches no
 * branch and returns without effect.
 */
package app.boost;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.analytics.PrefsStore;
import app.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.boost.BoostActivity;
import com.elrolix.cleanboost.modules.boost.BoostingActivity;
import com.elrolix.cleanboost.modules.popup.TipsPopup;
import com.elrolix.cleanboost.modules.scan.ScanActivity;

public final class ScanClickObserver implements Observer {

    // Selects which screen's events this observer handles
    public final int kind;

    public final Object target;

    @Override
    public final void onChanged(Object value) {
        // kind 0 expects a BoostingActivity target, 1 a HomeFragment, and anything else a
        // ScanActivity. A wrong pairing fails at the cast.
        int kind = this.kind;
        // Used as a boolean flag, and only the home branch ever sets it to 1.
        int limitReached = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                BoostingActivity boostingActivity = (BoostingActivity) target;
                String boostingAction = (String) value;
                Intrinsics.checkNotNullParameter(boostingActivity, "this$0");
                // areEqual accepts a null value, which matches nothing and leads to the plain
                // return.
                if (Intrinsics.areEqual(boostingAction, "complete")) {
                    boostingActivity.startActivity(new Intent(boostingActivity, BoostActivity.class));
                    // Passing 0, 0 turns off the transition animation, so the switch to
                    // BoostActivity is immediate.
                    boostingActivity.overridePendingTransition(0, 0);
                    // Finishing after the start takes this screen off the back stack, so Back from
                    // BoostActivity does not return to the boosting animation.
                    boostingActivity.finish();
                    return;
                }
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;
                String homeAction = (String) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (Intrinsics.areEqual(homeAction, "scan")) {
                    // A missing key reads as 0 for both values, so with no stored limit the scan
                    // is always allowed. With a limit of 3, a count of 3 blocks the scan, while a
                    // count of 2 lets it run.
                    int scanLimit = PrefsStore.getInt("scan_limit", 0);
                    int scanCount = PrefsStore.getInt("scan_current_number", 0);
                    // A limit of 0 means scans are unlimited
                    if (scanLimit != 0 && scanLimit <= scanCount) {
                        limitReached = 1;
                    }
                    if (limitReached != 0) {
                        Context requireContext = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        TipsPopup tipsPopup = new TipsPopup(requireContext);
                        String string = homeFragment.getString(R.string.scan_tips_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scan_tips_msg)");
                        // A blocked scan returns here before anything is logged, so home_sec_click
                        // counts only scans that actually start.
                        TipsPopup.showTips(tipsPopup, string, 0L, null, 6);
                        return;
                    }
                    AnalyticsTracker.logAction("home_sec_click");
                    // Starts the scan in the fragment with the fixed label "Security Scan".
                    homeFragment.startScan("Security Scan");
                }
                return;
            default:
                ScanActivity scanActivity = (ScanActivity) target;
                String scanAction = (String) value;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                if (Intrinsics.areEqual(scanAction, "back")) {
                    // Back goes through confirmExit instead of closing the screen directly.
                    scanActivity.confirmExit();
                    return;
                } else if (Intrinsics.areEqual(scanAction, "clean")) {
                    // The click is logged before cleaning starts, and startClean receives the
                    // activity itself.
                    AnalyticsTracker.logEvent("cb_clean_page_click");
                    scanActivity.getViewModel().startClean(scanActivity);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * target is typed as Object so one class can serve both activities and a fragment, and its
     * actual type must match kind.
     */
    public ScanClickObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
