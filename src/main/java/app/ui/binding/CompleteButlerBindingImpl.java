/*
 * Binds a row of three text views: local observable slot 0 drives mSecond's text and slot 1 drives
 * mFirst's. mTime is rounded and given a click adapter on the first pass. onFieldChange turns a
 * reported change into dirty bit 1 or 2 under this object's lock, and the constructor and
 * invalidateAll set bit 8. executeBindings snapshots and clears the bits, refreshes registrations
 * for the affected slots and updates only the texts whose bits are set. setVariable takes no
 * variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ItemClickAdapter;

/**
 * Binds three text views, where mTime takes a click. Local fields 0 and 1 set dirty bits 1 and 2,
 * and the constructor adds 8 for one-time setup.
 */
public final class CompleteButlerBindingImpl extends CompleteButlerBinding implements ItemClickAdapter.PositionListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final ItemClickAdapter mClickHandler;
    @NonNull
    public final TextView mFirst;
    @NonNull
    public final TextView mSecond;
    @NonNull
    public final TextView mTime;
    /**
     * Starts with every bit set. The constructor narrows this to 8, which lies inside masks 13, 14
     * and 15, so the first executeBindings() runs every branch.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 0 to 3 are the tagged root and three texts, and R.id.time maps to slot 4, so the
        // array has length 5.
        sViewsWithIds.put(R.id.time, 4);
    }

    public CompleteButlerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private CompleteButlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No views are passed up; this class keeps all of them itself.
        super(bindingComponent, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mFirst = (TextView) bindings[1];
        this.mFirst.setTag(null);
        this.mSecond = (TextView) bindings[2];
        this.mSecond.setTag(null);
        this.mTime = (TextView) bindings[3];
        this.mTime.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        view.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        // onItemClick has an empty body, so a click on mTime does no work in this class.
        this.mClickHandler = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // Only 8 is set: the text branches run through masks 13 and 14, and both contain 8.
            this.mDirtyFlags = 8;
        }
        // Work is deferred to the next binding pass.
        requestRebind();
    }

    @Override // app.ui.click.ItemClickAdapter.PositionListener
    public final void onItemClick(int itemPosition) {
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set by onFieldChange() mid-update is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 13 = 1|4|8 and 14 = 2|4|8. Bit 1 comes from local field 0 and updates mSecond. Bit 2
        // comes from field 1 and updates mFirst.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // Passing null leaves slot 0 with no observable registered after this pass.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 14) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
        }
        // Example: a change in slot 0 alone gives flags 1; 1 & 14 = 0 skips mFirst, while 1 & 13 =
        // 1 updates mSecond.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.mFirst, null);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mSecond, null);
        }
        // Only the constructor sets bit 8, so this runs once.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setCornerRadius(26, this.mTime);
            // invalidateAll also sets 8; setOnClickListener then replaces the earlier listener
            // with the same adapter.
            this.mTime.setOnClickListener(this.mClickHandler);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the first-pass 8, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Field 0 sets bit 1 and field 1 sets bit 2. Other ids, or a non-zero fieldId, report no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                // Only two slots exist, matching the count 2 that the base passes up.
                return false;
            }
            androidx.databinding.ObservableField firstTextObservable = (androidx.databinding.ObservableField) observable;
            // Slot 1 is handed to a separate method; the cast above throws if the observable is
            // not an ObservableField.
            return onChangeFirstText(fieldId);
        }
        androidx.databinding.ObservableField secondTextObservable = (androidx.databinding.ObservableField) observable;
        // fieldId 0 is the whole-object change id in data binding; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps earlier bits, so changes in both slots before a pass give 3 and both texts
            // update.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeFirstText(int fieldId) {
        // Same rule as slot 0: only fieldId 0 sets bit 2 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces bits 1 and 2 with 8, which still lies in masks 13 and 14, so both texts and
            // the mTime setup run again.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is declined.
        return false;
    }
}
