/*
 * Base binding that keeps the icon and name views as final fields for the frame-layout
 * implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the icon and name views for subclasses, taken in constructor order: image first, then
 * text.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
    /**
     * ItemHomeBindingImpl's onFieldChange() handles no local field ids, in line with this 0.
     */
    public static final int sFlagNone = 0;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final TextView mName;

    /**
     * Takes the root first and the binding component last, then passes the component first to
     * ViewDataBinding.
     */
    public ItemHomeBinding(View view, ImageView icon, TextView name, Object bindingComponent) {
        super(bindingComponent, view, sFlagNone);
        this.mIcon = icon;
        this.mName = name;
    }
}
