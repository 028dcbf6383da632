/*
 * Abstract base for a popup item holding four text views and the PopupViewModel they show. The
 * constructor takes them in the order footer, title, unit, value; DialogHintBindingImpl passes
 * mapped slots 5, 3, 4 and 2 to fit it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import popup.PopupViewModel;

/**
 * Base for popup items bound to a PopupViewModel. It holds the four texts that DialogHintBindingImpl
 * fills.
 */
public abstract class DialogHintBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;
    /**
     * Written by setViewModel in the subclass. While it is null all texts bind as null and clicks
     * are dropped.
     */
    public PopupViewModel viewModel;

    public DialogHintBinding(Object root, View view, TextView footerText, TextView titleText, TextView unitText, TextView valueText) {
        // 3 lines up with the slot indices 0 to 2 that DialogHintBindingImpl uses.
        super(root, view, 3);
        this.footerText = footerText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(@Nullable PopupViewModel popupViewModel);
}
