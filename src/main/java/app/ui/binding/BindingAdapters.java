/*
 * Static helpers that the bindings call to round a view's corners in dp or to set its visibility.
 */
package app.ui.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The app's binding adapters: rounded corners in dp, and visibility.
 */
public final class BindingAdapters {

    public static void setCornerRadius(int radiusDp, View view) {
        // Converts dp to pixels once, kept as a float: 8 dp at density 2.75 gives 22 px.
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Reads the view's size whenever the outline is requested, so the rounding follows
                // later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }
}
