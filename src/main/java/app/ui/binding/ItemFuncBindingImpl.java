/*
 * Binds the function-item layout and applies two corner radii in its first pass. The id map and
 * mapBindings produce a five-entry array. The private constructor hands entries 2, 4, 3 and 1 to
 * the base fields and keeps entry 0 as mContainer. The constructor and invalidateAll() set bit 1.
 * executeBindings() reads and clears the flags under the lock, then styles the container and
 * valueText if that bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Binds a fixed layout with no watched observables. onFieldChange() always returns false, so the constructor's
 * flag is the only source of work.
 */
public final class ItemFuncBindingImpl extends ItemFuncBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mContainer;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.name, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    public ItemFuncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ItemFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base order is icon, title, subtitle, value. So titleText gets the view with id
        // message (index 4), subtitleText gets the one with id name (index 3), and valueText gets
        // entry 1.
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.mContainer = (ConstraintLayout) bindings[0];
        // The tags on the container and valueText are cleared once mapping has read the layout, so
        // neither view keeps a plain tag.
        this.mContainer.setTag(null);
        this.valueText.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        view.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag set in this class, so executeBindings() applies its view setup once.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock, so hasPendingBindings() reports nothing pending once the setup has run.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A pass entered with no flag set, such as a second executeBindings() without
        // invalidateAll() in between, changes no view.
        if ((1 & dirtyFlags) != 0) {
            BindingAdapters.setCornerRadius(12, this.mContainer);
            BindingAdapters.setCornerRadius(20, this.valueText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 again makes the next pass reapply both corner radii.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
