/*
 * Shows a SecurityScanViewModel's progress on a single ProgressBar. Calling setViewModel, or a
 * change in the progress observable, sets a dirty bit and requests a rebind. executeBindings then
 * reads the value from the current model and writes it to the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import security.scan.SecurityScanViewModel;

/**
 * Binding of layout/activity_security_scan: the bar shows the view model's progress. Dirty bits:
 * 0x1 progress, 0x2 view model replaced, 0x4 first bind.
 */
public final class ActivitySecurityScanBindingImpl extends ActivitySecurityScanBinding {
    private long mDirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    public ActivitySecurityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged slots: 0 is the root ConstraintLayout and 1 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivitySecurityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass writes the bar's progress.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 2) {
            // This is the same variable id 2 that setViewModel passes to notifyPropertyChanged;
            // other ids report false.
            setViewModel((SecurityScanViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SecurityScanViewModel viewModel) {
        // The 0x2 bit alone is enough, because executeBindings re-reads progress whenever any of
        // the three bits is set.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is progress; only fieldId 0 (the value itself) marks a change.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableInt progress = this.mViewModel != null ? this.mViewModel.progress : null;
        // Registration runs on every pass, not only under the mask. Slot 0 therefore always
        // follows the progress field of the current model, and null drops the old listener.
        updateRegistration(0, progress);
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null field writes 0.
            this.progressBar.setProgress(progress != null ? progress.get() : 0);
        }
    }
}
