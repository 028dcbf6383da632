/*
 * Drives the result pages under Robolectric. Each test builds a page activity with the extras a
 * finished tool would pass and idles the main looper so posted work settles. It then reads the
 * suggestion cards from the page's RecyclerView and taps them, checking which activity each tap
 * starts. The helpers share no state, but open must run first, because cardName and tapCard read
 * view holders that exist only after layout.
 */
package com.elrolix.cleanboost.modules.complete;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.complete.BaseCompleteActivity;
import app.complete.CompleteAdapter;
import app.complete.ScreenViewModel;
import app.ui.binding.CompleteWifiBindingImpl;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.clean.CleanActivity;
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity;
import com.elrolix.cleanboost.modules.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result pages' values and suggestion cards (the exit ad: AdFlowsTest). */
@RunWith(RobolectricTestRunner.class)
public class CompletePagesTest {

    private static <T extends Activity> T open(Class<T> page, Intent extras) {
        // setClass fills in the component on the test's own intent, so its extras reach the page;
        // setup() runs create, start and resume and makes the views visible.
        T activity = Robolectric.buildActivity(page, extras.setClass(RuntimeEnvironment.getApplication(), page)).setup().get();
        // Idling runs messages posted during start-up, such as adapter updates, so the cards are
        // laid out before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps card i and returns the screen it opens. */
    private static Intent tapCard(BaseCompleteActivity page, int i) {
        RecyclerView cards = page.getBinding().listView;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so i
        // must be a card already on screen.
        cards.findViewHolderForAdapterPosition(i).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so a second tap in the same test
        // sees only its own start.
        return shadowOf(page).getNextStartedActivity();
    }

    private static String cardName(BaseCompleteActivity page, int i) {
        RecyclerView cards = page.getBinding().listView;
        // The cast requires every card to be a CompleteAdapter.Holder; the tool name is read from
        // its subtitleText.
        return ((CompleteAdapter.Holder) cards.findViewHolderForAdapterPosition(i)).getBinding().subtitleText.getText().toString();
    }

    @Test
    public void funcResultSuggestsTheOtherToolsAndEachCardOpensIt() {
        // With "Boost" as the finished tool, the page is expected to suggest the other two tools
        // in this order.
        FuncComplete page = open(FuncComplete.class, new Intent().putExtra("OptimizeType", "Boost"));
        assertEquals(2, page.getBinding().listView.getAdapter().getItemCount());
        assertEquals("Junk Clean", cardName(page, 0));
        assertEquals("Battery Performance", cardName(page, 1));
        assertEquals(ScanActivity.class.getName(), tapCard(page, 0).getComponent().getClassName());
        Intent battery = tapCard(page, 1);
        assertEquals(CleanActivity.class.getName(), battery.getComponent().getClassName());
        // The battery card opens CleanActivity, told apart from a plain clean by its OptimizeType
        // extra.
        assertEquals("Batter Saver", battery.getStringExtra("OptimizeType"));
    }

    @Test
    public void wifiResultShowsTheScanOutcome() {
        WifiComplete page = open(WifiComplete.class, new Intent()
                .putExtra("OptimizeType", "wifi security")
                .putExtra("message", "2 risks found")
                .putExtra("riskCount", 2)
                .putExtra("resultJb", "{\"WifiAuth\":0,\"ARPSpoofing\":1,\"SSLStrip\":0,\"SSLSplit\":0,\"DNSSpoofing\":1}"));
        ScreenViewModel model = page.getViewModel();
        CompleteWifiBindingImpl shown = (CompleteWifiBindingImpl) page.getContentView();
        assertEquals("2 risks found", shown.mboundView3.getText().toString());
        // With risks present, the header uses the not-secure background; each check's icon follows
        // its 0 or 1 below.
        assertEquals(R.drawable.wifi_not_security_bg, model.iconRes.get());
        assertEquals(R.drawable.wifi_security, model.wifiAuthIcon.get());
        assertEquals(R.drawable.wifi_not_security, model.arpSpoofingIcon.get());
        assertEquals(R.drawable.wifi_not_security, model.dnsSpoofingIcon.get());
        assertEquals(R.drawable.wifi_security, model.sslStripIcon.get());
        // The Wi-Fi page shows three cards, where the Boost page above shows two.
        assertEquals(3, page.getBinding().listView.getAdapter().getItemCount());
        // label is the header button; clicking it must start SpeedActivity.
        shown.label.performClick();
        assertEquals(SpeedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
