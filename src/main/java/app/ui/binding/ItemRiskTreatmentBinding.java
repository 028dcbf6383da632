/*
 * Binds one risk-treatment row without a separate base class. The static map gives the four views
 * indices 1 to 4, mapBindings fills a five-entry array, and the constructor stores them in final
 * fields. After tagging the root it calls invalidateAll(), which sets bit 0x1 and requests a
 * rebind. executeBindings() clears that bit and updates no view. The flag field is private and is
 * read and written only under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Binding of layout/item_risk_treatment, one risky app: icon, name, detail text and the treat
 * button. The views carry ids only; the adapter fills them.
 */
public final class ItemRiskTreatmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.treat, 4);
    }

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView treatText;
    private long mDirtyFlags = -1L;

    public ItemRiskTreatmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRiskTreatmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor runs before any view is assigned. Its 0 is the local field count,
        // in line with onFieldChange() never handling a field.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.treatText = (TextView) bindings[4];
        // setRootTag(root) stores this binding on the root, so it can be fetched from the view.
        setRootTag(root);
        // invalidateAll() is final, so calling it from the constructor runs this class's version,
        // which sets flag 0x1 and then requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
