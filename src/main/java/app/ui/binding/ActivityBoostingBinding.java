/*
 * Base binding for the boosting layout: it reserves three observable slots and a BoostViewModel
 * field, and leaves setViewModel to ActivityBoostingBindingImpl, which stores the model and
 * schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.boost.BoostViewModel;

public abstract class ActivityBoostingBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public BoostViewModel  viewModel;

    public ActivityBoostingBinding(Object root, View view) {
        // 3 lines up with the slot indices 0 to 2 that ActivityBoostingBindingImpl uses.
        super(root, view, 3);
    }

    public abstract void setViewModel(@Nullable BoostViewModel viewModel);
}
