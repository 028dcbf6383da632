/*
 * Maps the img and name ids to indices 1 and 2 and fills a three-entry array with mapBindings. It
 * passes those two views to ItemHomeBinding and keeps entry 0 as the FrameLayout root. The
 * constructor and invalidateAll() set bit 1 and request a rebind. executeBindings() only clears
 * the flags, and hasPendingBindings() reports whether that pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Binds an image and a name inside a frame. Nothing is watched, and no view is updated after
 * construction.
 */
public final class ItemHomeBindingImpl extends ItemHomeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout mFrame;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public ItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 3 holds the root at index 0 plus the two mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.mFrame = (FrameLayout) bindings[0];
        // Clears the root frame's plain tag once the views are mapped.
        this.mFrame.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This bit only makes hasPendingBindings() report pending work until the first executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        // There are no bound values, so the update only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
        // No local fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again, and the requested pass clears the bit and updates
            // nothing.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every id is rejected.
        return false;
    }
}
