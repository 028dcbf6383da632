/*
 * Base binding for the security-scan screen. It holds the SecurityScanViewModel that the
 * subclass's setViewModel stores and getViewModel returns, and reserves one observable slot for
 * that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import security.scan.SecurityScanViewModel;

/**
 * Base binding of the security scan screen, bound to a SecurityScanViewModel.
 */
public abstract class ActivitySecurityScanBinding extends ViewDataBinding {
    protected SecurityScanViewModel mViewModel;

    public ActivitySecurityScanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(@Nullable SecurityScanViewModel viewModel);

    @Nullable
    public SecurityScanViewModel getViewModel() {
        return mViewModel;
    }
}
