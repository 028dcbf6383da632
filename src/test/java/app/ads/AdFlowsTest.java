/*
 * Robolectric tests of AdCacheManager and the screens that wait on ads. Each test fills a place's
 * AdInfo list with configure, starts loads with loadAd, and reads the outcome from loadedAds or
 * from the activity started after an ad's "Close" is clicked. AdPlaceholder.noFill lists unit ids
 * that fail to load. All of this is static state shared between tests, so freshInstall resets it,
 * and waitFor advances the main looper so that ad callbacks posted there run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import adstub.AdPlaceholder;
import app.analytics.PrefsStore;
import app.analytics.RemoteConfigTest;
import app.callback.AppFlags;
import app.cleaner.model.AdInfo;
import app.cleaner.model.AdPlace;
import kotlinx.coroutines.Job;

import com.elrolix.cleanboost.modules.complete.FuncComplete;
import com.elrolix.cleanboost.modules.guide.GuideActivity;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Ads load through the waterfall, are cached and capped, and each waiting screen moves on. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {

    @Before
    public void freshInstall() {
        // The app's start-up config cycle (it rewrites the ad lists and caps) and the loads the last
        // test left running land before the state is reset.
        RemoteConfigTest.awaitStartUpCycle();
        // Waits up to 40 steps until no place has an active load; assertExpiresAfter returns with
        // a load still running, and its late result would otherwise land in the next test's
        // loadedAds.
        waitFor(() -> Arrays.stream(AdPlace.values()).map(AdCacheManager.INSTANCE.getLoadingAds()::get).noneMatch(job -> job != null && job.isActive()), 40);
        PrefsStore.putInt(0, "fb_control");
        AdCacheManager.loadedAds.clear();
        AdCacheManager.INSTANCE.getLoadingAds().clear();
        AppFlags.activities.clear();
        AdPlaceholder.noFill.clear();
        // The counters go back to 0; the native test then sets both to 1 itself.
        AdInfo.loadCount = AdInfo.failCount = 0;
    }

    private static void waitFor(BooleanSupplier done, int steps) {
        // Gives up silently after steps rounds, so callers must assert afterwards; 300 steps mean
        // up to 6 s of looper time.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The short real sleep lets work on other threads progress between looper steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The place's configs, each "unit type source priority", as RemoteUtil.loadAdConfig makes them. */
    private static void configure(List<AdInfo> list, AdPlace place, String... configs) {
        list.clear();
        for (String config : configs) {
            String[] f = config.split(" ");
            // Example: "back i admob 1" becomes AdInfo("back", "i", "admob", 1, BACK); the list is
            // cleared first, so only the given configs remain.
            list.add(new AdInfo(f[0], f[1], f[2], Integer.parseInt(f[3]), place));
        }
    }

    private static void loadAndWait(AdPlace place) {
        Job job = AdCacheManager.loadAd(place);
        waitFor(() -> !job.isActive(), 300);
    }

    private static FuncComplete resultPage() {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so it is on screen when ads
        // show.
        return Robolectric.buildActivity(FuncComplete.class,
                new Intent(app, FuncComplete.class).putExtra("OptimizeType", "Clean")).setup().get();
    }

    private static TextView find(View view, String text) {
        // Depth-first search for a TextView whose text equals the given text exactly; the first
        // match in tree order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View closeButton(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An ad may show as a dialog or inside the activity's own window; a showing latest dialog
        // is searched first.
        return find(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView(), "Close");
    }

    /** Waits for the ad over the screen, sees the screen wait for it, closes it: the screen then opened. */
    private static String closeAd(Activity screen) {
        waitFor(() -> closeButton(screen) != null, 600);
        View close = closeButton(screen);
        assertNotNull("no ad shows", close);
        // Nothing may have started yet, because the screen must still be waiting for the ad.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        close.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 100);
        // getNextStartedActivity consumes the intent, unlike the peek calls above.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the screen stays after the ad is closed", next);
        return next.getComponent().getClassName();
    }

    /** An interstitial loads as the BACK ad and shows when the result page is left; home follows its close. */
    private static void exitAdHoldsTheResultPage(String source) {
        configure(AdInfo.backAds, AdPlace.BACK, "back i " + source + " 1");
        FuncComplete page = resultPage();
        loadAndWait(AdPlace.BACK);
        // Shows that the cached BACK ad came from the configured source before the page is left.
        assertEquals(source, AdCacheManager.loadedAds.get(AdPlace.BACK).adConfig.source);
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), closeAd(page));
    }

    /** An app-open ad loads as the splash's OPEN ad and shows; the splash moves on once it is closed. */
    private static void openAdHoldsTheSplash(String source) {
        configure(AdInfo.openAds, AdPlace.OPEN, "open o " + source + " 1");
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // From this fresh-install state the splash is expected to go to GuideActivity after the
        // close.
        assertEquals(GuideActivity.class.getName(), closeAd(splash));
    }

    @Test
    public void admobInterstitial() {
        exitAdHoldsTheResultPage("admob");
    }

    @Test
    public void maxInterstitial() {
        exitAdHoldsTheResultPage("max");
    }

    @Test
    public void tradPlusInterstitial() {
        exitAdHoldsTheResultPage("tp");
    }

    @Test
    public void admobAppOpen() {
        openAdHoldsTheSplash("admob");
    }

    @Test
    public void maxAppOpen() {
        openAdHoldsTheSplash("max");
    }

    @Test
    public void tradPlusSplash() {
        openAdHoldsTheSplash("tp");
    }

    @Test
    public void waterfallTriesTheHighestPriorityFirstAndFallsThroughFailedLoads() {
        configure(AdInfo.openAds, AdPlace.OPEN, "t0 o tp 0", "m o max 2", "a1 o admob 1", "t o tp 3", "a o admob 4");
        AdPlaceholder.noFill.addAll(Arrays.asList("a", "t", "m"));
        loadAndWait(AdPlace.OPEN);
        // Priorities 0, 2, 1, 3 and 4 are tried from the highest: a (4), t (3) and m (2) are in
        // noFill and fail, so a1 (1) loads and t0 (0) is never tried.
        assertEquals("a1", AdCacheManager.loadedAds.get(AdPlace.OPEN).adConfig.unit);
    }

    /** A cached ad is kept until it expires, then the next loadAd replaces it. */
    private static void assertExpiresAfter(AdPlace place, long minutes) {
        loadAndWait(place);
        AdWrapper ad = AdCacheManager.loadedAds.get(place);
        // One minute short of the limit the cached ad still counts, so loadAd starts nothing and
        // returns null; for OPEN that is 229 minutes.
        ad.setLoadedAt(System.currentTimeMillis() - (minutes - 1) * 60_000);
        assertNull(AdCacheManager.loadAd(place));
        // One minute past the limit, such as 231 minutes for OPEN, loadAd returns a new Job.
        ad.setLoadedAt(System.currentTimeMillis() - (minutes + 1) * 60_000);
        assertNotNull(AdCacheManager.loadAd(place));
    }

    @Test
    public void appOpenAdsExpireAfter230MinutesInterstitialsAfter50NativesNever() {
        configure(AdInfo.openAds, AdPlace.OPEN, "o o admob 1");
        configure(AdInfo.cleanAds, AdPlace.CLEAN, "i i admob 1");
        configure(AdInfo.completeAds, AdPlace.COMPLETE, "n n admob 1");
        assertExpiresAfter(AdPlace.OPEN, 230);
        assertExpiresAfter(AdPlace.CLEAN, 50);
        loadAndWait(AdPlace.COMPLETE);
        // A load time of 0, the epoch, still keeps the native ad cached.
        AdCacheManager.loadedAds.get(AdPlace.COMPLETE).setLoadedAt(0);
        assertNull(AdCacheManager.loadAd(AdPlace.COMPLETE));
    }

    /** The result page's native slot fills; its impression, then a click, reach imp_ctrl and click_ctrl. */
    @Test
    public void nativeAdFillsTheResultSlotAndItsImpressionAndClickCapLoading() {
        AdInfo.loadCount = 1;
        AdInfo.failCount = 1;
        configure(AdInfo.completeAds, AdPlace.COMPLETE, "native n admob 1");
        FrameLayout slot = resultPage().getBinding().ad;
        // The native ad has rendered once a view with the text "Ad" is in the slot.
        waitFor(() -> find(slot, "Ad") != null, 300);
        // After the impression CLEAN no longer loads. Resetting show_count to 0 lifts that, and
        // the click below blocks it again, so impression and click are capped separately.
        assertNull(AdCacheManager.loadAd(AdPlace.CLEAN));
        PrefsStore.putInt(0, "show_count");
        assertNotNull(AdCacheManager.loadAd(AdPlace.CLEAN));
        find(slot, "Ad").performClick();
        assertNull(AdCacheManager.loadAd(AdPlace.CLEAN));
    }
}
