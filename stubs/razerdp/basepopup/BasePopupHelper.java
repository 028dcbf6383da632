// Stand-in for BasePopup (razerdp.basepopup, io.github.razerdp:BasePopup), which no registry serves:
// a small popup over Android's PopupWindow with the members ScanStopPopup and TipsPopup use.
package razerdp.basepopup;

/** The popup's flags; each starts set. */
public final class BasePopupHelper {
    public static final int OUT_SIDE_DISMISS = 1;
    public static final int BACKPRESS_ENABLE = 4;
    public static final int WITH_ANCHOR = 512;

    private final BasePopupWindow popup;
    int flags = OUT_SIDE_DISMISS | BACKPRESS_ENABLE | WITH_ANCHOR;

    BasePopupHelper(BasePopupWindow popup) {
        this.popup = popup;
    }

    /** Clears a flag, also on a popup already showing. */
    public final void l(int flag) {
        flags &= ~flag;
        popup.applyFlags();
    }
}
