/*
 * Hosts one scan or clean run. The run type and the navigation context are read from intent extras
 * in initViews and kept in fields, which openScanComplete and openResult later forward to the next
 * screen. The run starts through CleanModel.startOptimize with the layout's animation view, and
 * results reach ActionConsumer through resultLiveData. Pressing back always goes through
 * exitConfirm. While the view model is active, a confirmation dialog appears whose ExitAction
 * cancels scanJob and cleanJob before returning to MainActivity. Otherwise the screen goes to
 * MainActivity at once. Every path that leaves this screen also finishes it.
 */
package com.elrolix.cleanboost.modules.clean;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.clean.ActionConsumer;
import app.clean.CleanModel;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.complete.FuncComplete;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity;

import app.ui.binding.ActivityCleanBinding;

import exitdialog.ExitDialogFragment;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.analytics.AnalyticsTracker;
import app.analytics.PermissionHelper;

public final class CleanActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new InflateBinding());
    /**
     * Read from the "Clean" extra and false when the extra is absent. It is passed to
     * startOptimize and chooses which analytics event initViews logs.
     */
    public boolean cleanMode;
    /**
     * Forwarded to ScanCompleteActivity. In openResult it allows an early return to MainActivity.
     */
    public boolean fromFirst;
    /**
     * Fallback values until initViews overwrites them from the intent.
     */
    public String optimizeType = "Clean";
    public final Lazy viewModel = LazyKt.lazy(new CreateViewModel());
    /**
     * Stays empty when the "event_type" extra is missing, and in that case initViews logs no
     * analytics event.
     */
    public String eventType = "";

    public final CleanModel getViewModel() {
        return (CleanModel) this.viewModel.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes the screen directly, so an active run always gets the confirmation
        // dialog first.
        exitConfirm();
    }

    @Override
    public final boolean hasToolbar() {
        return true;
    }

    @Override
    public final void initViews() {
        ((ActivityCleanBinding) this.binding.getValue()).setViewModel(getViewModel());
        // These extras are read before startOptimize is called, so the run uses the values from
        // the intent rather than the field defaults.
        String extra = getIntent().getStringExtra("OptimizeType");
        if (extra == null) {
            extra = "Clean";
        }
        this.optimizeType = extra;
        extra = getIntent().getStringExtra("event_type");
        if (extra == null) {
            extra = "";
        }
        this.eventType = extra;
        this.cleanMode = getIntent().getBooleanExtra("Clean", false);
        this.fromFirst = getIntent().getBooleanExtra("FromFirst", false);
        // The view model receives the layout's animation view, so it drives the animation itself.
        getViewModel().startOptimize(this.optimizeType, ((ActivityCleanBinding) this.binding.getValue()).animation, this.cleanMode);
        getViewModel().resultLiveData.observe(this, new ActionConsumer(this, 0));
        // Logs "pop_all_scan" when eventType fails the isBlank check and cleanMode is false. Logs
        // "pop_all_clean" when it fails that check and cleanMode is true. Otherwise nothing is
        // logged.
        if (!(kotlin.text.StringsKt.isBlank(this.eventType) || this.cleanMode)) {
            AnalyticsTracker.logEventWithParams("pop_all_scan",
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("sort", this.optimizeType)));
        } else if (!kotlin.text.StringsKt.isBlank(this.eventType) && this.cleanMode) {
            AnalyticsTracker.logEventWithParams("pop_all_clean",
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("sort", this.optimizeType)));
        }
    }

    public final void exitConfirm() {
        if (getViewModel().active) {
            String message;
            int titleRes;
            // Only the exact, case-sensitive string "Clean" selects the clean text. Any other
            // type, such as "Boost_C", gets the optimize text.
            if (Intrinsics.areEqual(this.optimizeType, "Clean")) {
                message = AppUtils.getApp().getString(R.string.exit_clean_info);
                titleRes = R.string.exit_clean;
            } else {
                message = AppUtils.getApp().getString(R.string.exit_optimize_info);
                titleRes = R.string.exit_optimize;
            }
            String title = getString(titleRes);
            // ExitAction runs when the dialog is confirmed. The title string is passed to show as
            // the fragment's tag.
            new ExitDialogFragment(message, AppUtils.getString(R.string.ok, "boost.getString(R.string.ok)"), new ExitAction(),
                    null, 24).show(getSupportFragmentManager(), title);
            return;
        }
        // Nothing is running, so the screen leaves without asking.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void openScanComplete() {
        // Forwards all three values so the next screen can carry on the same flow.
        Intent intent = new Intent(this, ScanCompleteActivity.class);
        intent.putExtra("OptimizeType", this.optimizeType);
        intent.putExtra("FromFirst", this.fromFirst);
        intent.putExtra("event_type", this.eventType);
        startActivity(intent);
        finish();
    }

    public final void openResult(String type) {
        if (this.fromFirst) {
            // From the first-run flow, go back to the main screen once every permission is granted
            String[] permissions = PermissionHelper.storagePermissions;
            // The loop stops at the first permission that is not granted, so i equals length only
            // when every permission is granted or the array is empty. For example, with two
            // permissions and the second one denied, i ends at 1 and the code falls through to
            // FuncComplete.
            int length = permissions.length;
            int i = 0;
            while (i < length) {
                String permission = permissions[i];
                if (androidx.core.content.ContextCompat.checkSelfPermission(AppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                i++;
            }
            if (i == length) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("FromFirst", true);
                startActivity(mainIntent);
                finish();
                return;
            }
        }
        Intent intent;
        // Either branch opens FuncComplete, with type forwarded as OptimizeType.
        if (Intrinsics.areEqual(type, "Boost_C")) {
            intent = new Intent(this, FuncComplete.class);
        } else {
            intent = new Intent(this, FuncComplete.class);
        }
        intent.putExtra("OptimizeType", type);
        intent.putExtra("event_type", this.eventType);
        startActivity(intent);
        finish();
    }

    @Override
    public final ViewDataBinding createBinding() {
        return (ActivityCleanBinding) this.binding.getValue();
    }

    private final class CreateViewModel extends Lambda implements Function0 {
        CreateViewModel() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ViewModelProvider(CleanActivity.this).get(CleanModel.class);
        }
    }

    private final class InflateBinding extends Lambda implements Function0 {
        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = CleanActivity.this.getLayoutInflater();
            return (ActivityCleanBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_clean, null, false);
        }
    }

    // Stops the running work and leaves for the main screen
    private final class ExitAction extends Lambda implements Function0 {
        ExitAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CleanModel cleanModel = getViewModel();
            // Each job is null-checked, since one of them may never have been launched.
            Job scanJob = cleanModel.scanJob;
            if (scanJob != null) {
                scanJob.cancel(null);
            }
            Job cleanJob = cleanModel.cleanJob;
            if (cleanJob != null) {
                cleanJob.cancel(null);
            }
            startActivity(new Intent(CleanActivity.this, MainActivity.class));
            finish();
            // Function0 must return a value, and the dialog callback expects Unit.
            return Unit.INSTANCE;
        }
    }
}
