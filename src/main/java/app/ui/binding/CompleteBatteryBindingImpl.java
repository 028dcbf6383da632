/*
 * Binds a row with a title text and a clickable mTitle text, tracking two local observable slots
 * whose changes arrive through onFieldChange. A change sets a dirty bit under this object's lock,
 * and ViewDataBinding schedules a pass. executeBindings snapshots and clears the bits, refreshes
 * the slot registrations and sets visibility and text. On the first pass it also rounds mTitle and
 * attaches the click adapter. invalidateAll restores the first-pass bit 8, and setVariable takes
 * no variables.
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
 * Binds an item row whose mTitle takes a click. Local field ids 0 and 1 each have a dirty bit, 1
 * and 2, and the constructor adds bit 8 for one-time setup.
 */
public final class CompleteBatteryBindingImpl extends CompleteBatteryBinding implements ItemClickAdapter.PositionListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final ItemClickAdapter mClickHandler;
    @NonNull
    public final TextView mTitle;
    /**
     * Starts with every bit set. The constructor narrows this to 8, which lies inside masks 13, 14
     * and 15, so the first executeBindings() runs every branch.
     */
    public long mDirtyFlags = -1L;

    static {
        // R.id.icon maps to slot 3; slots 0 to 2 are the tagged root, titleText and mTitle, so the
        // array needs length 4.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public CompleteBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private CompleteBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 goes to the base as titleText; slot 2 is kept here as mTitle.
        super(view, (TextView) bindings[1], bindingComponent);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        view.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        // onItemClick has an empty body, so a click on mTitle does no work in this class.
        this.mClickHandler = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // 8 alone: bits 1 and 2 stay clear until a tracked field reports a change.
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
        // Snapshot and clear under one lock. A bit set by onFieldChange() during the update is then kept for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 15 = 1|2|4|8, 13 = 1|4|8 and 14 = 2|4|8. Bit 1 (field 0 changed) feeds the 13 branches,
        // bit 2 (field 1 changed) feeds the 14 branches, and the constructor's 8 feeds both.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // Passing null leaves slot 0 with no observable registered after this pass.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 14) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
        }
        // Example: after a change in field 1 only, flags is 2; 2 & 15 and 2 & 14 are non-zero but
        // 2 & 13 is 0, so registration 1 and visibility are refreshed while the text line is
        // skipped.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibility(View.VISIBLE, this.titleText);
            BindingAdapters.setVisibility(View.VISIBLE, this.mTitle);
        }
        if ((dirtyFlags & 13) != 0) {
            // A first pass (bit 8) or a field 0 change (bit 1) reaches this line, since 8 & 13 = 8
            // and 1 & 13 = 1.
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        // Only the constructor sets bit 8, so the listener is attached once.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setCornerRadius(26, this.mTitle);
            // invalidateAll also sets 8; setOnClickListener then replaces the earlier listener
            // with the same adapter.
            this.mTitle.setOnClickListener(this.mClickHandler);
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
        // Field 0 sets bit 1 and field 1 sets bit 2. Any other id, or a non-zero fieldId, reports
        // no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                // Ids above 1 belong to no slot here, since the base reserved only two.
                return false;
            }
            androidx.databinding.ObservableInt intObservable = (androidx.databinding.ObservableInt) observable;
            // Slot 1 is handled in a separate method; the cast above throws if the observable is
            // not an ObservableInt.
            return onChangeTitleVisibility(fieldId);
        }
        androidx.databinding.ObservableField fieldObservable = (androidx.databinding.ObservableField) observable;
        // fieldId 0 is the whole-object change id in data binding; property-specific ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits already pending, so changes in both fields before a pass give 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as slot 0: only fieldId 0 marks bit 2 and returns true.
     */
    public final boolean onChangeTitleVisibility(int fieldId) {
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
            // Assigning 8 replaces bits 1 and 2, but 8 lies inside both masks 13 and 14, so every
            // branch still runs.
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
