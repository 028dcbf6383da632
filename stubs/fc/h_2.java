// Stand-in for BasePopup's content-setup task (razerdp.basepopup), which no registry serves.
package fc;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/** Makes the view the popup's content. */
public final class h_2 implements Runnable {
    public final BasePopupWindow popup;
    public final View view;

    public h_2(BasePopupWindow popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public final void run() {
        popup.i = view;
    }
}
