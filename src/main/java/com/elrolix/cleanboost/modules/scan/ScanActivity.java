/*
 * Runs a junk-cache scan and keeps track of which result items are selected for cleaning.
 * initViews first checks storage access and, when it is missing, sends the user to MainActivity
 * with RequestPermission. It also jumps to CleanActivity when the last clean was under three
 * minutes ago. Otherwise it binds the lazily created ScanViewModel, attaches the CacheAdapter,
 * starts the scan and stores its Job in the view model. The adapter's selection callback rewrites
 * the shared selected-path list, the clean button's colour and text, and selectedSize. Back
 * presses go through confirmExit, which asks for confirmation only while that Job is active.
 */
package com.elrolix.cleanboost.modules.scan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.main.MainActivity;

import app.scan.ScanViewModel;
import app.scan.CacheAdapter;
import app.scan.StartScanContinuationKt;

import app.cleaner.model.CacheItem;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import app.analytics.AnalyticsTracker;
import app.analytics.PermissionHelper;
import app.analytics.PrefsStore;

import base.BaseActivity;

import app.boost.ScanClickObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.ui.binding.ActivityScanBinding;

import app.clean.ActionConsumer;

import exitdialog.ExitDialogFragment;

public final class ScanActivity extends BaseActivity {
    /**
     * Resolved on the first getViewModel() call through a ViewModelProvider scoped to this
     * activity, so every later call returns that same ScanViewModel.
     */
    public final Lazy viewModelLazy;
    public final CacheAdapter adapter;
    /**
     * Inflated on first use. createBinding and initViews both read this single instance.
     */
    public final Lazy bindingLazy;

    public ScanActivity() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ViewModelProvider(ScanActivity.this).get(ScanViewModel.class);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        // Recomputes the selected junk size and paths whenever the selection changes
        final class SelectionChangedHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            public SelectionChangedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object selection) {
                // The argument is cast to an ArrayList of CacheItem. Items without the selected
                // flag are dropped by the loop below.
                Iterable items = (ArrayList) selection;
                ScanViewModel viewModel = ScanActivity.this.getViewModel();
                ArrayList selectedPaths = new ArrayList<>();
                ArrayList selectedItems = new ArrayList<>();
                for (Object item : items) {
                    if (((CacheItem) item).selected) {
                        selectedItems.add(item);
                    }
                }
                // Example: two selected items of 1,000 and 2,500 bytes, with one and three paths,
                // give totalSize 3,500 and four paths. Duplicate paths are kept, because addAll
                // does not filter them.
                long totalSize = 0L;
                for (CacheItem cacheItem : (ArrayList<CacheItem>) selectedItems) {
                    totalSize += cacheItem.junkSize;
                    selectedPaths.addAll(cacheItem.paths);
                }
                // The list is static and shared by every ScanViewModel. It is cleared and
                // refilled in place, so anyone holding it sees the new selection.
                ArrayList paths = ScanViewModel.selectedPaths;
                paths.clear();
                paths.addAll(selectedPaths);
                // The colour is chosen by the path list, not by totalSize. Selected items whose
                // paths are all empty therefore still leave the button grey.
                viewModel.buttonColor.set(Color.parseColor(paths.isEmpty() ? "#DEDEDE" : "#F26F32"));
                // The byte total is formatted into the clean_junk_xx string, while selectedSize
                // keeps the raw count.
                viewModel.cleanText.set(AppUtils.getApp().getString(R.string.clean_junk_xx, AppUtils.formatSize(totalSize)));
                viewModel.selectedSize = totalSize;
                return Unit.INSTANCE;
            }
        }
        // The handler is given to the adapter at construction, so the button state changes only
        // when the adapter invokes it.
        this.adapter = new CacheAdapter(new SelectionChangedHandler());
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater layoutInflater = ScanActivity.this.getLayoutInflater();
                return (ActivityScanBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_scan, null, false);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
    }

    /**
     * A null, finished or cancelled Job skips the dialog and leads straight to MainActivity.
     */
    public final void confirmExit() {
        boolean running;
        Job job = getViewModel().scanJob;
        if (job != null && job.isActive()) {
            running = true;
        } else {
            running = false;
        }
        if (running) {
            final class ExitConfirmedAction extends Lambda implements Function0 {
                public ExitConfirmedAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // The Job is read again at confirm time rather than captured, so the one
                    // cancelled is whatever the view model holds when the user confirms.
                    Job scanJob = getViewModel().scanJob;
                    if (scanJob != null) {
                        scanJob.cancel(null);
                    }
                    openMainActivity(false);
                    return Unit.INSTANCE;
                }
            }
            final class ContinueScanAction extends Lambda implements Function0 {
                public ContinueScanAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    getViewModel().resumeScan(ScanActivity.this);
                    return Unit.INSTANCE;
                }
            }
            // ExitConfirmedAction is passed as the first action and ContinueScanAction as the
            // second. The tag ExitScanning names the fragment in the fragment manager.
            ExitDialogFragment exitDialogFragment = new ExitDialogFragment(AppUtils.getString(R.string.exit_scanning_info, "boost.getString(R.string.exit_scanning_info)"), AppUtils.getString(R.string.ok, "boost.getString(R.string.ok)"), new ExitConfirmedAction(), new ContinueScanAction(), 16);
            exitDialogFragment.show(getSupportFragmentManager(), "ExitScanning");
            return;
        }
        openMainActivity(false);
    }

    @Override
    public final boolean allowsBack() {
        // Returns true here, while SecurityScanActivity returns false. Back presses still reach
        // confirmExit through onBackPressed.
        return true;
    }

    @Override
    public final ViewDataBinding createBinding() {
        // Returns the same lazily inflated binding that initViews configures.
        return (ActivityScanBinding) this.bindingLazy.getValue();
    }

    public final ScanViewModel getViewModel() {
        return (ScanViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    /**
     * isClean is always added, and RequestPermission only when requestPermission is true. finish()
     * after startActivity closes this screen, so it is not left under MainActivity.
     */
    public final void openMainActivity(boolean requestPermission) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isClean", true);
        if (requestPermission) {
            intent.putExtra("RequestPermission", true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void initViews() {
        boolean granted;
        // Below Android R (API 30) both storage permissions must be granted. From R on, only
        // all-files access is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String[] permissions = PermissionHelper.storagePermissions;
            int index = 0;
            while (true) {
                // Checks the first two entries of storagePermissions and stops at the first one
                // not granted. granted ends true only if both pass.
                if (index < 2) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(AppUtils.getApp(), permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                    index++;
                } else {
                    granted = true;
                    break;
                }
            }
            if (!granted) {
                openMainActivity(true);
                return;
            }
        } else if (!Environment.isExternalStorageManager()) {
            openMainActivity(true);
            return;
        }
        // Go straight to the clean screen if junk was cleaned within the last three minutes
        if (System.currentTimeMillis() - PrefsStore.getLong("last_clean") < 180000L) {
            startActivity(new Intent(this, CleanActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        // The binding and the list are set up before startScan is called.
        ActivityScanBinding listHeaderBinding = (ActivityScanBinding) this.bindingLazy.getValue();
        listHeaderBinding.setViewModel(getViewModel());
        listHeaderBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listHeaderBinding.listView.setAdapter(this.adapter);
        ScanViewModel viewModel = getViewModel();
        // The returned Job is kept so that confirmExit can tell whether a scan is still running
        // and cancel it.
        viewModel.scanJob = StartScanContinuationKt.startScan(viewModel);
        // Both LiveData observers use this activity as lifecycle owner, so they stop getting
        // updates once it is destroyed.
        getViewModel().resultLiveData.observe(this, new ScanClickObserver(this, 2));
        getViewModel().scanResult.observe(this, new ActionConsumer(this, 2));
        AnalyticsTracker.logEvent("cb_clean_page_show");
    }
}
