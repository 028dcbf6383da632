package com.elrolix.cleanboost.modules.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.clean.cpucooler.booster.R;

import exitdialog.EmptyAction;

import fc.h_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that shows a one-line title, then runs an action once a delay has passed.
 */
public final class TipsPopup extends BasePopupWindow {

    public TipsPopup(Context context) {
        super(context);
    }

    // Kotlin callers give the title and the delay; the action is then the no-op default.
    public final void showTips(String title, long delay) {
        showTips(this, title, delay, null, 4);
    }

    // Bits of defaults select the default delay (2) and the default result action (4)
    public static void showTips(TipsPopup tipsPopup, String title, long delay, Function0 action, int defaults) {
        // With bit 2 set, any delay passed in is ignored. For example, a call with delay 0 and
        // defaults 2 still waits 1300 ms.
        Function0 result = action;
        if ((defaults & 2) != 0) {
            delay = 1300L;
        }
        if ((defaults & 4) != 0) {
            result = EmptyAction.INSTANCE;
        }
        View contentView = tipsPopup.j(R.layout.popup_tips);
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
        h_2 initRunnable = new h_2(tipsPopup, contentView);
        tipsPopup.m = initRunnable;
        if (tipsPopup.e != null) {
            initRunnable.run();
        }
        tipsPopup.d.l(512);
        tipsPopup.q(null, false);
        tipsPopup.d.l(1);
        tipsPopup.d.l(4);
        // Posted only after the popup is shown, so the action fires delay ms after the tip
        // appears. After bit 4 that action is the no-op EmptyAction. The tip closes first, as the
        // user cannot close it.
        Function0 delayedAction = result;
        tipsPopup.i.postDelayed(() -> {
            tipsPopup.k();
            delayedAction.invoke();
        }, delay);
    }
}
