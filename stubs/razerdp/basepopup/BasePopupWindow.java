// Stand-in for BasePopup (razerdp.basepopup, io.github.razerdp:BasePopup), which no registry serves:
// a small popup over Android's PopupWindow with the members ScanStopPopup and TipsPopup use.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    /** Its flags. */
    public final BasePopupHelper d;
    public final Context e;
    /** The content view, once set. */
    public View i;
    /** Sets the content up once the popup has its context. */
    public Runnable m;
    PopupWindow window;

    public BasePopupWindow(Context context) {
        this.e = context;
        this.d = new BasePopupHelper(this);
    }

    /** Inflates a layout to be the content. */
    public final View j(int layoutId) {
        return LayoutInflater.from(e).inflate(layoutId, null, false);
    }

    /** Shows the content: at the anchor when there is one and the popup goes with one, else centred. */
    public final void q(View anchor, boolean positionMode) {
        if (i == null) {
            return;
        }
        if (window == null) {
            window = new PopupWindow(i, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup's background stays transparent here, whereas BasePopup by default dims the
            // screen behind the popup with a translucent black.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (window.getContentView() != i) {
            window.setContentView(i);
        }
        applyFlags();
        if (anchor != null && (d.flags & BasePopupHelper.WITH_ANCHOR) != 0) {
            window.showAsDropDown(anchor);
            return;
        }
        Activity activity = activityOf(e);
        if (activity != null) {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public final void k() {
        if (window != null) {
            window.dismiss();
        }
    }

    final void applyFlags() {
        if (window != null) {
            window.setOutsideTouchable((d.flags & BasePopupHelper.OUT_SIDE_DISMISS) != 0);
            window.setFocusable((d.flags & BasePopupHelper.BACKPRESS_ENABLE) != 0);
            window.update();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
