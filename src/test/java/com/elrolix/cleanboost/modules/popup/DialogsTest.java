/*
 * Shows each popup over a MainActivity host, clicks its buttons and records in the ran list which
 * callbacks fired. JUnit makes a new test instance per test, so ran starts empty each time. The
 * callbacks are Kotlin functions, hence the Unit.INSTANCE returns. idle(ms) moves the looper clock
 * forward so fragment transactions, dismissals and delayed actions run.
 */
package com.elrolix.cleanboost.modules.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.popdialog.PopupDialogFragment;
import app.ui.binding.DialogDlBindingImpl;
import app.ui.binding.DialogHintBinding;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.main.MainActivity;

import exitdialog.ExitDialogFragment;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private MainActivity host;
    private final List<String> ran = new ArrayList<>();

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ExitDialogFragment exitDialog() {
        // The confirm action adds "setting" and the cancel action adds "cancel".
        ExitDialogFragment dialog = new ExitDialogFragment("Leave now?", "OK", () -> {
            ran.add("setting");
            return Unit.INSTANCE;
        }, () -> {
            ran.add("cancel");
            return Unit.INSTANCE;
        });
        // show commits its transaction asynchronously; idling runs it so the dialog's views exist.
        dialog.show(host.getSupportFragmentManager(), "exit");
        idle(100);
        return dialog;
    }

    @Test
    public void exitDialogRunsItsConfirmAndCancelActions() {
        ExitDialogFragment confirm = exitDialog();
        DialogHintBinding texts = (DialogHintBinding) confirm.binding.getValue();
        assertEquals("Leave now?", texts.titleText.getText().toString());
        assertEquals(host.getString(R.string.exit_page), texts.valueText.getText().toString());
        // unitText is the confirm button in this layout and must run only the confirm action.
        texts.unitText.performClick();
        idle(100);
        ExitDialogFragment cancel = exitDialog();
        ((DialogHintBinding) cancel.binding.getValue()).footerText.performClick();
        idle(100);
        // The order and the single entries show that each button ran only its own action, once.
        assertEquals(List.of("setting", "cancel"), ran);
        // Both buttons must also dismiss their dialog.
        assertFalse(confirm.isAdded() || cancel.isAdded());
    }

    @Test
    public void recreatedHostClosesTheExitDialogThatLostItsActions() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        host = screen.get();
        exitDialog();
        // The fragment manager restores the dialog without its actions; the new host must remove
        // it rather than leave it showing.
        screen.recreate();
        idle(100);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("exit"));
    }

    @Test
    public void scanStopPopupStopsOnlyOnStop() {
        ScanStopPopup popup = new ScanStopPopup(host, () -> {
            ran.add("stop");
            return Unit.INSTANCE;
        });
        popup.showStopPopup();
        // Cancel must close the popup without running the stop action.
        popup.i.findViewById(R.id.scan_cancel).performClick();
        assertTrue(ran.isEmpty());
        // Shown again, so the second click lands on a showing popup.
        popup.showStopPopup();
        popup.i.findViewById(R.id.scan_stop).performClick();
        assertEquals(List.of("stop"), ran);
    }

    @Test
    public void tipRunsItsActionAfterItsDelay() {
        TipsPopup tip = new TipsPopup(host);
        // The action is due 2000 ms after showing.
        TipsPopup.showTips(tip, "No network", 2000L, () -> {
            ran.add("tip");
            return Unit.INSTANCE;
        }, 0);
        assertEquals("No network", ((TextView) tip.i.findViewById(R.id.title)).getText().toString());
        // After 1900 ms the action is not yet due; 200 ms more brings the clock to 2100 ms, past
        // 2000.
        idle(1900);
        assertTrue(ran.isEmpty());
        idle(200);
        assertEquals(List.of("tip"), ran);
    }

    @Test
    public void remotePopupOpensItsLink() {
        // These static fields are set before show so the fragment reads them when it builds its
        // view; being static, they also stay set for later tests.
        PopupDialogFragment.title = "Update";
        PopupDialogFragment.message = "A new version";
        PopupDialogFragment.action = "Open";
        // A loopback URL; the test only checks the started intent and opens no connection.
        PopupDialogFragment.url = "http://127.0.0.1/dl";
        PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "DL");
        idle(100);
        DialogDlBindingImpl binding = (DialogDlBindingImpl) dialog.binding.getValue();
        assertEquals("A new version", binding.tvFirst.getText().toString());
        binding.tvAction.performClick();
        idle(100);
        // The action button must open the URL as intent data and dismiss the dialog.
        assertEquals("http://127.0.0.1/dl", shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(dialog.isAdded());
    }
}
