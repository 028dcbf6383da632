/*
 * Robolectric test that gives RiskTreatmentActivity a scored app list through the "level" and
 * "list" extras, then checks which rows appear, in what order, and which screen each row starts.
 * The app helper builds each AppInfo and registers only installed packages with the shadow package
 * manager. click taps a laid-out row and takes the intent it started from the application's
 * shadow.
 */
package com.elrolix.cleanboost.modules.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityRiskTreatmentBindingImpl;

import com.lorlebex.sdk.data.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RiskTreatmentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * installed false leaves the package unknown to the package manager, which is how
     * com.example.gone is kept out of the rows.
     */
    private AppInfo app(String packageName, int score, boolean installed) {
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        AppInfo appInfo = new AppInfo(packageName);
        appInfo.setScore(score);
        return appInfo;
    }

    private Intent click(RecyclerView rows, int position) {
        rows.getChildAt(position).performClick();
        // getNextStartedActivity removes the intent it returns, so consecutive clicks each read
        // only their own.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installedAppsListedByScoreUninstallOrStorePage() {
        ArrayList<AppInfo> list = new ArrayList<>();
        list.add(app("com.example.pua", 3, true));
        list.add(app("com.example.gone", 9, false));
        list.add(app("com.example.bad", 8, true));
        Intent intent = new Intent(app, RiskTreatmentActivity.class).putExtra("level", 3).putExtra("list", list);

        RiskTreatmentActivity activity = Robolectric.buildActivity(RiskTreatmentActivity.class, intent).setup().get();
        RecyclerView rows = ((ActivityRiskTreatmentBindingImpl) activity.createBinding()).listView;
        // Runs pending main-thread work before counting, so the adapter's rows are laid out as
        // children.
        shadowOf(Looper.getMainLooper()).idle();

        // The rows as laid out on the screen.
        assertEquals(2, rows.getChildCount());
        // Row 0 is com.example.bad (score 8), ahead of com.example.pua (score 3), so the higher
        // score comes first. The test expects that row to open uninstall and the lower one its
        // store page.
        Intent uninstall = click(rows, 0);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.bad", uninstall.getDataString());
        Intent store = click(rows, 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pua", store.getDataString());
    }
}
