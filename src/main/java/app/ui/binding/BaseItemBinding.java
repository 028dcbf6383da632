package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    /**
     * The count 2 matches the local field ids 0 and 1 that TimeBinding's t() handles.
     */
    public BaseItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
