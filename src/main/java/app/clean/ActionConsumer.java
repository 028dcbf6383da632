package app.clean;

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
import java.util.HashMap;

public final class ActionConsumer implements Observer {
    public final int kind;
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                CleanActivity cleanActivity = (CleanActivity) this.target;
                String str = (String) obj;
                int exitCode = CleanActivity.EXIT_CODE;
                Intrinsics.checkNotNullParameter(cleanActivity, "");
                if (str != null) {
                    switch (str) {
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
                            if (cleanActivity.fromFirst) {
                                cleanActivity.cleanMode = true;
                                CleanModel cleanModel = cleanActivity.getViewModel();
                                String optimizeType = cleanActivity.optimizeType;
                                LottieAnimationView animation = ((ActivityCleanBinding) cleanActivity.binding.getValue()).animation;
                                Intrinsics.checkNotNullExpressionValue(animation, "binding.anim");
                                cleanModel.startOptimize(optimizeType, animation, cleanActivity.cleanMode);
                                return;
                            }
                            HashMap<AdPlace, AdWrapper> hashMap = AdCacheManager.loadedAds;
                            AdWrapper nativeAdController = AdCacheManager.loadedAds.get(AdPlace.SCAN_COMP);
                            if (nativeAdController == null) {
                                cleanActivity.openScanComplete();
                                return;
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cleanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAdDelayCoroutineKt.showAdDelay(cleanActivity, nativeAdController, continuation));
                            return;
                        default:
                            return;
                    }
                    HashMap<AdPlace, AdWrapper> hashMap2 = AdCacheManager.loadedAds;
                    AdWrapper nativeAdController2 = AdCacheManager.loadedAds.get(AdPlace.CLEAN);
                    if (nativeAdController2 == null) {
                        cleanActivity.openResult(str);
                        return;
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cleanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAdCoroutineKt.showAd(cleanActivity, nativeAdController2, str, continuation));
                        return;
                    }
                }
                return;
            case 1:
                PopupDialogFragment popupDialogFragment = (PopupDialogFragment) this.target;
                String action = (String) obj;
                String title = PopupDialogFragment.title;
                Intrinsics.checkNotNullParameter(popupDialogFragment, "");
                if (Intrinsics.areEqual(action, "setting")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(PopupDialogFragment.url));
                        popupDialogFragment.startActivity(intent);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    popupDialogFragment.dismiss();
                    return;
                }
                return;
            case 2:
                ScanActivity scanActivity = (ScanActivity) this.target;
                ScanResult scanResult = (ScanResult) obj;
                Intrinsics.checkNotNullParameter(scanActivity, "");
                Iterable<CacheItem> caches = scanResult.caches;
                CacheAdapter cacheAdapter = scanActivity.adapter;
                Intrinsics.checkNotNullParameter(caches, "list");
                ArrayList<CacheItem> items = new ArrayList<>();
                boolean noneRunning = true;
                for (CacheItem cacheItem : caches) {
                    if (cacheItem.running) {
                        noneRunning = false;
                    }
                    items.add(CacheItem.copy(cacheItem, false, 63));
                }
                cacheAdapter.getDiffer().submitList(items);
                if (noneRunning) {
                    cacheAdapter.getOnSelect().invoke(items);
                }
                ScanViewModel viewModel = scanActivity.getViewModel();
                long j = scanResult.junkSize;
                // The app's own size text carries number and unit together, so the unit text stays empty.
                String valueOf = AppUtils.formatSize(j);
                String unitText = "";
                Intrinsics.checkNotNullParameter(valueOf, "value");
                viewModel.sizeText.set(valueOf);
                viewModel.sizeUnit.set(unitText);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                String scanning = AppUtils.getApp().getString(R.string.scanning_file) + scanResult.filePath;
                viewModel.scanningText.set(scanning);
                int percent = (int) (scanResult.progress * ((float) 100));
                viewModel.progress.set(percent);
                GradientDrawable drawable = viewModel.backgroundFor(scanResult.progress);
                viewModel.background.set(drawable);
                if (scanResult.progress == 1.0f) {
                    i = 1;
                }
                if (i != 0) {
                    viewModel.scanningVisibility.set(4);
                    viewModel.doneVisibility.set(0);
                }
                viewModel.junkSize = scanResult.junkSize;
                return;
            default:
                SecurityScanActivity securityScanActivity = (SecurityScanActivity) this.target;
                String event = (String) obj;
                Intrinsics.checkNotNullParameter(securityScanActivity, "");
                if (Intrinsics.areEqual(event, "back") && !securityScanActivity.getViewModel().scanFinished.get()) {
                    ((ScanStopPopup) securityScanActivity.stopPopupLazy.getValue()).showStopPopup();
                    return;
                }
                return;
        }
    }
}
