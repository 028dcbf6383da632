/*
 * Builds a two-button popup over a BaseActivity whose stop button runs a caller-given callback.
 * showStopPopup inflates popup_scan_stop, wires both buttons, stores an h_2 runnable as m, runs it
 * at once when e is already set, then calls d.l(512) and q(null, false).
 */
package com.elrolix.cleanboost.modules.popup;

import android.view.View;

import base.BaseActivity;

import com.clean.cpucooler.booster.R;

import fc.h_2;

import kotlin.Unit;

import razerdp.basepopup.BasePopupWindow;

public final class ScanStopPopup extends BasePopupWindow {
    public final kotlin.jvm.functions.Function0<Unit> callback;

    public ScanStopPopup(BaseActivity baseActivity, kotlin.jvm.functions.Function0 callback) {
        super(baseActivity);
        this.callback = callback;
    }

    public final void showStopPopup() {
        View contentView = j(R.layout.popup_scan_stop);
        contentView.findViewById(R.id.scan_cancel).setOnClickListener(v -> k());
        contentView.findViewById(R.id.scan_stop).setOnClickListener(v -> {
            k();
            // Both buttons call k(). Only the stop button then runs the callback, so a cancel
            // click never reaches it.
            callback.invoke();
        });
        h_2 initRunnable = new h_2(this, contentView);
        this.m = initRunnable;
        if (this.e != null) {
            initRunnable.run();
        }
        this.d.l(512);
        q(null, false);
    }
}
