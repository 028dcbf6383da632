/*
 * One Observer whose behavior is picked by the kind given at construction. Kind 0 handles string
 * events for a CleanActivity, 1 handles a PopupDialogFragment action, and 2 renders a ScanResult
 * into a ScanActivity's list and view model. Any other value handles a back event on a
 * SecurityScanActivity. The target is cast to the type its kind requires, so pairing a kind with
 * another target type fails on the first change. Ad paths look up a preloaded ad in
 * AdCacheManager.loadedAds: they either show it in a coroutine on the activity's lifecycle scope
 * or, with none cached, go straight to the next screen.
 */
package app.clean;

import android.view.View;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.popup.ScanStopPopup;
import com.elrolix.cleanboost.modules.scan.ScanActivity;
import com.elrolix.cleanboost.modules.security.SecurityScanActivity;

import app.ads.AdCacheManager;
import app.ads.AdWrapper;
import app.cleaner.model.AdPlace;
import app.cleaner.model.CacheItem;
import app.cleaner.model.ScanResult;
import app.popdialog.PopupDialogFragment;
import app.scan.CacheAdapter;
import app.scan.ScanViewModel;
import app.ui.binding.ActivityCleanBinding;

import java.util.ArrayList;

public final class ActionConsumer implements Observer {
    /**
     * Chooses the branch in onChanged; 0, 1 and 2 each have their own case, and every other value
     * falls to the security-scan branch.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Becomes 1 only in the kind 2 branch, and only when progress is exactly 1.0f.
        int scanFinished = 0;
        switch (this.kind) {
            case 0:
                CleanActivity cleanActivity = (CleanActivity) this.target;
                String type = (String) value;
                // Fails fast if the observer was built with a null target.
                Intrinsics.checkNotNullParameter(cleanActivity, "");
                // A null event does nothing. The five optimize types break out of the switch to
                // the clean-ad step below, and unlisted strings return without effect.
                if (type != null) {
                    switch (type) {
                        case "Ram":
                        case "Boost":
                        case "Clean":
                        case "Batter Saver":
                        case "Boost_C":
                            break;
                        case "back":
                            cleanActivity.exitConfirm();
                            return;
                        case "scan_complete":
                            // Coming from the first screen skips the scan-complete screen and its
                            // ad: clean mode is switched on first, so startOptimize receives true,
                            // and optimization starts on the binding's animation view.
                            if (cleanActivity.fromFirst) {
                                cleanActivity.cleanMode = true;
                                CleanModel cleanModel = cleanActivity.getViewModel();
                                String optimizeType = cleanActivity.optimizeType;
                                LottieAnimationView animation = ((ActivityCleanBinding) cleanActivity.binding.getValue()).animation;
                                Intrinsics.checkNotNullExpressionValue(animation, "binding.anim");
                                cleanModel.startOptimize(optimizeType, animation, cleanActivity.cleanMode);
                                return;
                            }
                            // Otherwise the cached scan-complete ad, if any, is shown through
                            // showAdDelay; with no cached ad, the scan-complete screen opens
                            // directly.
                            AdWrapper ad = AdCacheManager.loadedAds.get(AdPlace.SCAN_COMP);
                            if (ad == null) {
                                cleanActivity.openScanComplete();
                                return;
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cleanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAdDelayCoroutineKt.showAdDelay(cleanActivity, ad, continuation));
                            return;
                        default:
                            return;
                    }
                    // Reached only by the five optimize types. The type string is passed on to the
                    // result screen either directly or through showAd after the clean ad.
                    AdWrapper cleanAd = AdCacheManager.loadedAds.get(AdPlace.CLEAN);
                    if (cleanAd == null) {
                        cleanActivity.openResult(type);
                        return;
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cleanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAdCoroutineKt.showAd(cleanActivity, cleanAd, type, continuation));
                        return;
                    }
                }
                return;
            case 1:
                PopupDialogFragment popupDialogFragment = (PopupDialogFragment) this.target;
                String action = (String) value;
                Intrinsics.checkNotNullParameter(popupDialogFragment, "");
                // Only "setting" is handled: it opens PopupDialogFragment.url in a VIEW intent and
                // then dismisses the dialog. Any other action leaves the dialog open.
                if (Intrinsics.areEqual(action, "setting")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(PopupDialogFragment.url));
                        popupDialogFragment.startActivity(intent);
                    } catch (Throwable e) {
                        // The wrapped failure is not kept, so a failure to start the activity goes
                        // unreported, and the dialog is still dismissed below.
                        ResultKt.createFailure(e);
                    }
                    popupDialogFragment.dismiss();
                    return;
                }
                return;
            case 2:
                ScanActivity scanActivity = (ScanActivity) this.target;
                ScanResult scanResult = (ScanResult) value;
                Intrinsics.checkNotNullParameter(scanActivity, "");
                Iterable<CacheItem> caches = scanResult.caches;
                CacheAdapter cacheAdapter = scanActivity.adapter;
                Intrinsics.checkNotNullParameter(caches, "list");
                ArrayList<CacheItem> items = new ArrayList<>();
                // Stays true only if no item has running set; while any item runs, onSelect is not
                // called for this update.
                boolean noneRunning = true;
                for (CacheItem cacheItem : caches) {
                    if (cacheItem.running) {
                        noneRunning = false;
                    }
                    // Each item is copied through CacheItem.copy into a fresh list, so the adapter
                    // never shares the ScanResult's own instances.
                    items.add(CacheItem.copy(cacheItem, false, 63));
                }
                // A new list instance is submitted each time; an AsyncListDiffer ignores a
                // resubmission of the same instance.
                cacheAdapter.getDiffer().submitList(items);
                if (noneRunning) {
                    cacheAdapter.getOnSelect().invoke(items);
                }
                ScanViewModel viewModel = scanActivity.getViewModel();
                long junkSize = scanResult.junkSize;
                // The app's own size text carries number and unit together, so the unit text stays empty.
                String sizeText = AppUtils.formatSize(junkSize);
                String unitText = "";
                Intrinsics.checkNotNullParameter(sizeText, "value");
                viewModel.sizeText.set(sizeText);
                viewModel.sizeUnit.set(unitText);
                // The localized prefix is joined directly to the file path, with no separator
                // added here.
                String scanning = AppUtils.getApp().getString(R.string.scanning_file) + scanResult.filePath;
                viewModel.scanningText.set(scanning);
                // Progress is a fraction and the cast truncates: 0.375f gives 37, and 0.999f gives
                // 99, not 100.
                int percent = (int) (scanResult.progress * ((float) 100));
                viewModel.progress.set(percent);
                GradientDrawable drawable = viewModel.backgroundFor(scanResult.progress);
                viewModel.background.set(drawable);
                // Only an exact 1.0f marks the scan done. The scanning text becomes INVISIBLE,
                // keeping its space, and the done view becomes VISIBLE; 0.9999f changes neither.
                if (scanResult.progress == 1.0f) {
                    scanFinished = 1;
                }
                if (scanFinished != 0) {
                    viewModel.scanningVisibility.set(View.INVISIBLE);
                    viewModel.doneVisibility.set(View.VISIBLE);
                }
                // The raw byte count is stored alongside the formatted text set above.
                viewModel.junkSize = scanResult.junkSize;
                return;
            default:
                SecurityScanActivity securityScanActivity = (SecurityScanActivity) this.target;
                String event = (String) value;
                Intrinsics.checkNotNullParameter(securityScanActivity, "");
                // A back event while the security scan has not finished shows the stop popup. Once
                // scanFinished is true, or for any other event, nothing happens.
                if (Intrinsics.areEqual(event, "back") && !securityScanActivity.getViewModel().scanFinished.get()) {
                    ((ScanStopPopup) securityScanActivity.stopPopupLazy.getValue()).showStopPopup();
                    return;
                }
                return;
        }
    }
}
