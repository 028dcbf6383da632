/*
 * Declares the button ad layout binding. An action button, an ad layout, an icon and a media frame
 * are passed in by the subclass and kept as final fields, with no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the button ad layout. The four views come from AdCompleteMaxBindingImpl's mapped views.
 */
public abstract class AdCompleteMaxBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton action;
    @NonNull
    public final ConstraintLayout adLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout mediaLayout;

    /**
     * The parameters are action, ad layout, icon and media frame, and the subclass passes mapped
     * slots 3, 0, 2 and 1 for them.
     */
    public AdCompleteMaxBinding(Object root, View view, AppCompatButton action, ConstraintLayout adLayout, ImageView icon, FrameLayout mediaLayout) {
        // 0 fits AdCompleteMaxBindingImpl, whose onFieldChange never accepts a change.
        super(root, view, 0);
        this.action = action;
        this.adLayout = adLayout;
        this.icon = icon;
        this.mediaLayout = mediaLayout;
    }
}
