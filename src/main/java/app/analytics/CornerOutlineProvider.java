/*
 * Outline provider that clips the stored view to a rounded rectangle covering its full current
 * width and height. The corner radius is given in dp and converted to pixels with the screen
 * density.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CornerOutlineProvider extends ViewOutlineProvider {

    public final int cornerDp;
    public final View view;

    @Override
    public final void getOutline(View view, Outline outline) {
        // The view argument is not used; size and context always come from the stored view.
        if (outline != null) {
            View target = this.view;
            int width = target.getWidth();
            int height = target.getHeight();
            Context context = target.getContext();
            int cornerDp = this.cornerDp;
            // Example: 8 dp at density 2.75 gives 22.0, which becomes 22 px; the int cast drops
            // any fraction, so 2.625 × 3 = 7.875 gives 7.
            int radiusPx = (int) (context.getResources().getDisplayMetrics().density * cornerDp);
            outline.setRoundRect(0, 0, width, height, radiusPx * 1.0f);
        }
    }

    public CornerOutlineProvider(View view, int cornerDp) {
        this.view = view;
        this.cornerDp = cornerDp;
    }
}
