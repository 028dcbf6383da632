/*
 * Binds the button ad layout and gives the action button, ad layout, icon and media frame a corner
 * radius on the first pass. The constructor maps eight slots, clears the four bound views' tags,
 * stores the binding on the root and sets bit 0x1. executeBindings takes and clears that bit and
 * applies the radii. No field is observed and no variable is accepted, so only invalidateAll
 * brings the bit back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Only dirty bit 0x1 is used. onFieldChange always returns false, so no observable change raises it again.
 */
public final class AdCompleteMaxBindingImpl extends AdCompleteMaxBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Guarded by synchronized (this). The -1 lasts only until the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        // headline, body, flag and ll_tag are found by id and fill slots 4 to 7.
        VIEWS_WITH_IDS.put(R.id.headline, 4);
        VIEWS_WITH_IDS.put(R.id.body, 5);
        VIEWS_WITH_IDS.put(R.id.flag, 6);
        VIEWS_WITH_IDS.put(R.id.ll_tag, 7);
    }

    public AdCompleteMaxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest index, 7, in VIEWS_WITH_IDS. Indices 4 to 7 are not cast
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and shared by the super call.
    private AdCompleteMaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from binding tags: 0 is the ConstraintLayout root, 1 the media frame, 2 the
        // icon and 3 the action button.
        super(bindingComponent, root,
                (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (FrameLayout) bindings[1]);
        this.action.setTag(null);
        this.adLayout.setTag(null);
        this.icon.setTag(null);
        this.mediaLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Read and clear under the lock, so a bit set afterwards waits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the first pass only.
        if ((flags & 1L) != 0) {
            BindingAdapters.setCornerRadius(16, this.action);
            BindingAdapters.setCornerRadius(8, this.adLayout);
            BindingAdapters.setCornerRadius(10, this.icon);
            BindingAdapters.setCornerRadius(8, this.mediaLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after invalidateAll until the
            // next pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit with 1, so the next pass applies all four radii again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }
}
