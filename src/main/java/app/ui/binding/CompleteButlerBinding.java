/*
 * Base for a binding that stores no views itself and reserves two observable field slots in
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CompleteButlerBinding extends ViewDataBinding {
    /**
     * The count 2 matches the local field ids 0 and 1 that CompleteButlerBindingImpl's onFieldChange() handles.
     */
    public CompleteButlerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
