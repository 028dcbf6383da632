/*
 * Keeps the junk scan screen's state: layout observables, a LiveData result seeded with six named
 * empty categories, the running scan job, and the selected and junk sizes. resumeScan restarts the
 * scan with a fresh result only when no job is active and the last result is incomplete.
 * startClean saves the selected size and hands over to the clean screen. selectedPaths is static,
 * so it outlives any one view model and is shared with the clean step.
 */
package app.scan;

import android.view.View;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import util.AppUtils;

import app.analytics.PrefsStore;
import app.base.ActionHandler;
import app.cleaner.model.CacheItem;
import app.cleaner.model.ScanResult;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

/**
 * The junk scan screen's model: the header observables the layout binds, the scan result that
 * FileUtil.scanJunk fills, and the selection that the clean screen deletes.
 */
public final class ScanViewModel extends ActionHandler {
    /**
     * Paths of the selected categories. ScanActivity refills it on every selection change and
     * CleanModel.startClean deletes them.
     */
    public static final ArrayList<String> selectedPaths = new ArrayList<>();

    // Clean button colour, grey until something is selected
    public final ObservableInt buttonColor = new ObservableInt(Color.parseColor("#DEDEDE"));
    /**
     * At progress 0 the header runs from the start colour at the top down to white.
     */
    public final ObservableField<Drawable> background = new ObservableField<>(backgroundFor(0.0f));
    // The progress bar and the scanning text show while the scan runs
    public final ObservableInt scanningVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> cleanText = new ObservableField<>("");
    public final ObservableInt progress = new ObservableInt(0);
    public final ObservableField<String> scanningText = new ObservableField<>("");
    public final ObservableField<String> sizeUnit = new ObservableField<>("");
    public final ObservableField<String> sizeText = new ObservableField<>("0");
    // The clean button shows once the scan is done
    public final ObservableInt doneVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * FileUtil.scanJunk indexes the categories 0 to 5, so they are all present from the start.
     */
    public final MutableLiveData<ScanResult> scanResult = new MutableLiveData<>(newResult());
    /**
     * resumeScan stores each job it starts here and checks isActive on it, so a second scan is not
     * started over a running one.
     */
    public Job scanJob;
    public long selectedSize;
    public long junkSize;

    // Categories in the order FileUtil files them: cache, APK, log, ad, temp, residual
    public static ScanResult newResult() {
        ArrayList<CacheItem> caches = new ArrayList<>();
        // Names are read from the app's resources each time, so a fresh result uses the current
        // locale's strings.
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_cache), R.drawable.junk_cache));
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_apk), R.drawable.junk_apk));
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_log), R.drawable.junk_log));
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_ad), R.drawable.junk_ad));
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_tmp), R.drawable.junk_tmp));
        caches.add(new CacheItem(AppUtils.getApp().getString(R.string.junk_residual), R.drawable.junk_residual));
        return new ScanResult(caches, 4);
    }

    /**
     * Header background: blue at the start of the scan, turning orange as it goes on.
     */
    public final GradientDrawable backgroundFor(float progress) {
        int color = (Integer) new ArgbEvaluator().evaluate(progress, Color.parseColor("#2F80ED"), Color.parseColor("#F26F32"));
        // Only the top colour varies. The bottom stop is always white.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, Color.WHITE});
    }

    /**
     * The scan runs on behind the exit dialog; one that stopped before its end starts again.
     */
    public final void resumeScan(Activity activity) {
        // A running job, or a result already at progress 1.0, leaves everything as it is. For
        // example, a job that was cancelled at 0.6 restarts, while a finished scan does not.
        if ((scanJob == null || !scanJob.isActive()) && scanResult.getValue().progress < 1.0f) {
            // The fresh result resets every category before the new job writes into it, so totals
            // from the stopped run don't carry over.
            scanResult.setValue(newResult());
            scanJob = StartScanContinuationKt.startScan(this);
        }
    }

    /**
     * Keeps the selected size for the result page and opens the clean screen on the selection.
     */
    public final void startClean(Activity activity) {
        // The value comes first and the key second, as this call takes them.
        PrefsStore.putLong(selectedSize, "cleaned_junk_size");
        Intent intent = new Intent(activity, CleanActivity.class);
        intent.putExtra("OptimizeType", "Clean");
        intent.putExtra("Clean", true);
        activity.startActivity(intent);
        // Finishing removes the scan screen, so going back from the clean screen skips it.
        activity.finish();
    }
}
