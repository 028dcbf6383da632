package app.clean;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.v_2;

import bb.k_2;
import bb.u_2;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;
import com.facebook.appevents.o_2;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.popup.ScanStopPopup;
import com.elrolix.cleanboost.modules.scan.ScanActivity;
import com.elrolix.cleanboost.modules.security.SecurityScanActivity;

import app.ads.AdCacheManager;
import app.ads.NativeAdController;
import app.cleaner.model.AdPlace;
import app.cleaner.model.CacheItem;
import app.cleaner.model.ScanResult2;
import app.popdialog.PopupDialogFragment;
import app.scan.CacheAdapter;
import app.scan.HeaderViewModel;
import app.ui.binding.AnimBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionConsumer implements v_2 {
    public final int kind;
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                CleanActivity cleanActivity = (CleanActivity) this.target;
                String str = (String) obj;
                int exitCode = CleanActivity.EXIT_CODE;
                k_2.f(cleanActivity, "");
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
                                LottieAnimationView animation = ((AnimBaseBinding) cleanActivity.binding.getValue()).animation;
                                k_2.e(animation, "binding.anim");
                                cleanModel.startOptimize(optimizeType, animation, cleanActivity.cleanMode);
                                return;
                            }
                            HashMap<AdPlace, NativeAdController> hashMap = AdCacheManager.loadedAds;
                            NativeAdController nativeAdController = AdCacheManager.loadedAds.get(AdPlace.SCAN_COMP);
                            if (nativeAdController == null) {
                                cleanActivity.openScanComplete();
                                return;
                            }
                            n_2.e(q0_2.a(cleanActivity), null, new ShowAdDelayCoroutine(cleanActivity, nativeAdController, null), 3);
                            return;
                        default:
                            return;
                    }
                    HashMap<AdPlace, NativeAdController> hashMap2 = AdCacheManager.loadedAds;
                    NativeAdController nativeAdController2 = AdCacheManager.loadedAds.get(AdPlace.CLEAN);
                    if (nativeAdController2 == null) {
                        cleanActivity.openResult(str);
                        return;
                    } else {
                        n_2.e(q0_2.a(cleanActivity), null, new ShowAdCoroutine(cleanActivity, nativeAdController2, str, null), 3);
                        return;
                    }
                }
                return;
            case 1:
                PopupDialogFragment popupDialogFragment = (PopupDialogFragment) this.target;
                String action = (String) obj;
                String title = PopupDialogFragment.title;
                k_2.f(popupDialogFragment, "");
                if (k_2.a(action, "setting")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(PopupDialogFragment.url));
                        popupDialogFragment.startActivity(intent);
                        ra.j_2 unit = ra.j_2.a;
                    } catch (Throwable e) {
                        u_2.j(e);
                    }
                    popupDialogFragment.dismiss();
                    return;
                }
                return;
            case 2:
                ScanActivity scanActivity = (ScanActivity) this.target;
                ScanResult2 scanResult2 = (ScanResult2) obj;
                int none = ScanActivity.NONE;
                k_2.f(scanActivity, "");
                Iterable<CacheItem> caches = scanResult2.caches;
                CacheAdapter cacheAdapter = scanActivity.adapter;
                k_2.f(caches, "list");
                ArrayList<CacheItem> items = new ArrayList<>();
                boolean noneRunning = true;
                for (CacheItem cacheItem : caches) {
                    if (cacheItem.running) {
                        noneRunning = false;
                    }
                    items.add(CacheItem.copy(cacheItem, false, 63));
                }
                cacheAdapter.differ.b(items);
                if (noneRunning) {
                    cacheAdapter.onSelect.invoke(items);
                }
                HeaderViewModel viewModel = scanActivity.getViewModel();
                long j = scanResult2.junkSize;
                String valueOf = String.valueOf(j);
                String unitText = "";
                if (j >= 1000000000) {
                    valueOf = com.applovin.impl.mediation.j_2.b(new Object[]{Float.valueOf((((float) j) * 1.0f) / 1000000000)}, 1, "", "format(format, *args)");
                } else if (j > 1000000) {
                    valueOf = com.applovin.impl.mediation.j_2.b(new Object[]{Float.valueOf((((float) j) * 1.0f) / 1000000)}, 1, "", "format(format, *args)");
                } else if (j > 1000) {
                    valueOf = com.applovin.impl.mediation.j_2.b(new Object[]{Float.valueOf((((float) j) * 1.0f) / 1000)}, 1, "", "format(format, *args)");
                } else {
                    unitText = "";
                }
                k_2.f(valueOf, "value");
                viewModel.sizeText.k(valueOf);
                viewModel.sizeUnit.k(unitText);
                ra.j_2 unit = ra.j_2.a;
                String scanning = o_2.e().getString(R.string.scanning_file) + scanResult2.filePath;
                viewModel.scanningText.k(scanning);
                int percent = (int) (scanResult2.progress * ((float) 100));
                viewModel.progress.k(percent);
                GradientDrawable drawable = viewModel.backgroundFor(scanResult2.progress);
                viewModel.background.k(drawable);
                if (scanResult2.progress == 1.0f) {
                    i = 1;
                }
                if (i != 0) {
                    viewModel.scanningVisibility.k(4);
                    viewModel.doneVisibility.k(0);
                }
                viewModel.junkSize = scanResult2.junkSize;
                return;
            default:
                SecurityScanActivity securityScanActivity = (SecurityScanActivity) this.target;
                String event = (String) obj;
                int securityNone = SecurityScanActivity.NONE;
                k_2.f(securityScanActivity, "");
                if (k_2.a(event, "back") && !securityScanActivity.getViewModel().scanState.completed) {
                    ((ScanStopPopup) securityScanActivity.stopPopupLazy.getValue()).showStopPopup();
                    return;
                }
                return;
        }
    }
}
