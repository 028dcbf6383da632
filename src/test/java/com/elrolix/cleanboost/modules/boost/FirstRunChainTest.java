/*
 * Walks the first-run screens in order under Robolectric. The guide asks for all-files access and
 * then opens boosting; boosting stops the launcher apps and fills its progress bar before opening
 * the boost offer. The offer shows RAM use from ActivityManager and leads on to clean or main, and
 * the app selection lists the installed apps and moves on to clean after six seconds. Time moves
 * only through idle, which advances the main looper clock, and each step is read from the intent
 * that next pops.
 */
package com.elrolix.cleanboost.modules.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.analytics.EventReporterTest;
import app.clean.ScanRunningAppsContinuation;
import app.cleaner.model.AdInfo;
import app.ui.binding.ActivityScanCompleteBindingImpl;
import app.ui.binding.ActivityBoostBindingImpl;
import app.ui.binding.ActivityBoostingBindingImpl;
import app.ui.binding.ActivityGuideBindingImpl;
import app.ui.binding.ActivityBoostingBinding;

import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.guide.GuideActivity;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.result.ScanCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

import java.time.Duration;

import scanresult.AppSelection;

@RunWith(RobolectricTestRunner.class)
public class FirstRunChainTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        // idleFor advances the looper's clock and runs the delayed tasks that fall due within the
        // span, without sleeping in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String next(Activity activity) {
        // Consumes the started intent, so a second call returns the one after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideStartAsksForStorageThenMovesOnToBoosting() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ActivityGuideBindingImpl binding = (ActivityGuideBindingImpl) guide.binding.getValue();
        // The click starts the settings screen for a result, and idle(10) lets the posted work
        // run.
        binding.startText.performClick();
        idle(10);
        ShadowActivity.IntentForResult request = shadowOf(guide).getNextStartedActivityForResult();
        // The user grants all-files access in the settings screen and comes back.
        ShadowEnvironment.addExternalDir(Paths.get("target").toAbsolutePath().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Answers the original request with RESULT_OK, so the guide sees access granted and moves
        // on.
        shadowOf(guide).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(BoostingActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void boostingStopsTheLauncherAppsThenOpensTheBoostOffer() throws Exception {
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.game";
        game.activityInfo.name = "com.example.game.Main";
        // Registers one launcher app, so the boost has a package to stop.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), game);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

        BoostingActivity boosting = Robolectric.buildActivity(BoostingActivity.class).setup().get();
        assertTrue(boosting.binding.getValue() instanceof ActivityBoostingBinding);
        kotlinx.coroutines.Job kill = ((app.boost.BoostViewModel) boosting.viewModel.getValue()).boostJob;
        // The job must finish without the main looper being idled, so it runs on another thread
        // and the test thread simply polls it.
        while (kill.isActive()) {
            Thread.sleep(10);
        }
        // Robolectric honours the force stop the code tries first; a device refuses it and the code
        // falls back to killBackgroundProcesses.
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.game")
                || "com.example.game".equals(shadowOf(am).getBackgroundPackage()));
        // 4100 ms of looper time carries the progress bar to 100 and lets the follow-on activity
        // start.
        idle(4100);
        assertEquals(100, ((ActivityBoostingBindingImpl) boosting.binding.getValue()).progressBar.getProgress());
        assertEquals(BoostActivity.class.getName(), next(boosting));
    }

    @Test
    public void boostOfferShowsTheDeviceRamUseAndLeadsOn() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Worked example: 8e9 total minus 2e9 available gives 6e9 used, and 6/8 is 75%. The texts
        // read 6.0GB and 2.0GB, so the display divides by 1e9; with 1024^3 the used figure would
        // show as 5.6GB.
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 2_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        BoostActivity offer = Robolectric.buildActivity(BoostActivity.class).setup().get();
        // 1100 ms lets the delayed updates fill the texts before they are read.
        idle(1100);
        ActivityBoostBindingImpl binding = (ActivityBoostBindingImpl) offer.binding.getValue();
        assertEquals("75%", binding.percentText.getText().toString());
        assertTrue(binding.usedValueText.getText().toString().startsWith("6.0GB"));
        assertTrue(binding.freeText.getText().toString().startsWith("2.0GB"));

        // The footer opens CleanActivity with FromFirst set. A fresh offer is built for the skip
        // path, because this one has already started an activity.
        binding.footer.performClick();
        Intent clean = shadowOf(offer).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
        assertTrue(clean.getBooleanExtra("FromFirst", false));

        BoostActivity skipped = Robolectric.buildActivity(BoostActivity.class).setup().get();
        ((ActivityBoostBindingImpl) skipped.binding.getValue()).skipText.performClick();
        assertEquals(MainActivity.class.getName(), next(skipped));
    }

    @Test
    public void appSelectionListsTheRunningAppsAndMovesOnAfterSixSeconds() {
        for (String name : new String[]{"com.example.chat", "com.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.sourceDir = "/data/app/" + name + ".apk";
            info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
            info.applicationInfo.dataDir = "/data/data/" + name;
            info.applicationInfo.nativeLibraryDir = "/data/app/" + name + "/lib";
            // Each package gets full ApplicationInfo paths before it is installed into the package
            // manager shadow.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Runs the running-apps scan body once, directly on the test thread, with a null
        // completion, so its result is there before the screen is built.
        new ScanRunningAppsContinuation(null).invokeSuspend(kotlin.Unit.INSTANCE);
        // The SCAN_NAV native ad is the bundled table's, once the app's start-up config cycle built it.
        EventReporterTest.Companion.waitFor(10, () -> !AdInfo.scanNavAds.isEmpty());

        ScanCompleteActivity screen = Robolectric.buildActivity(ScanCompleteActivity.class,
                new Intent(app, ScanCompleteActivity.class).putExtra("OptimizeType", "Boost")).setup().get();
        ActivityScanCompleteBindingImpl binding = (ActivityScanCompleteBindingImpl) screen.getBinding();
        // Both installed packages show in the list and both start out selected.
        assertEquals(2, binding.mList.getAdapter().getItemCount());
        assertEquals(2, AppSelection.selectedApps.size());
        idle(100);
        // After 100 ms the countdown text already ends in (6S); 6000 ms more brings it to the end,
        // which starts the clean screen.
        assertTrue(binding.mEmpty.getText().toString().endsWith("(6S)"));
        assertFalse(screen.isFinishing());

        idle(6000);
        // The SCAN_NAV native ad fills its frame; the RAM header stays beside it.
        assertTrue(binding.mRoot.getChildCount() > 0);
        assertTrue(binding.mHeader.isAttachedToWindow());
        Intent clean = shadowOf(screen).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
        // The Clean extra set here separates this path from the offer's FromFirst entry into the
        // same screen.
        assertTrue(clean.getBooleanExtra("Clean", false));
        assertTrue(screen.isFinishing());
    }
}
