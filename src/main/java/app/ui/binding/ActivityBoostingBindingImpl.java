/*
 * Keeps a status TextView and a ProgressBar in step with a BoostViewModel's statusText, state and
 * progress. Setters and observable callbacks only OR bits into dirtyFlags under the lock and then
 * request a rebind. executeBindings later takes and clears those bits, re-registers the
 * observables it reads, and writes only the views whose bits are set. setViewModel and setVariable
 * replace the model, and invalidateAll resets to the first-bind state. onFieldChange routes
 * observable events by slot index to the matching bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.boost.BoostViewModel;

import com.clean.cpucooler.booster.R;

/**
 * Binds a BoostViewModel to the loading screen. Dirty bits: 0x1 statusText, 0x2 state, 0x4
 * progress, 0x8 view model replaced, 0x10 first bind.
 */
public final class ActivityBoostingBindingImpl extends ActivityBoostingBinding {

    /**
     * Maps views found by id rather than by binding tag to their index in the mapped array. It is
     * filled by the static block near the end of the class, which runs after this initializer.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * The -1 initializer is replaced by 16 in the constructor before any pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Index 1 of the mapped views. It receives both the status text and the state-driven
     * visibility.
     */
    @NonNull
    public final TextView status;
    /**
     * Index 2 of the mapped views. It receives the state-driven visibility and the raw progress
     * value.
     */
    @NonNull
    public final ProgressBar progressBar;

    public ActivityBoostingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest index, 3, in VIEWS_WITH_IDS. Index 3 is not cast here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the field assignments.
    private ActivityBoostingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Goes through ActivityBoostingBinding's constructor, which reserves the three observable
        // slots registered in executeBindings.
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.status = (TextView) bindings[1];
        this.status.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the library can find the
        // existing binding for this view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-bind bit is set. Every mask in executeBindings includes it, so the first pass reads
            // all three fields.
            this.dirtyFlags = 16L;
        }
        // Schedules the first executeBindings pass. The views keep their layout values until it
        // runs.
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        int progressValue = 0;
        int visibilityValue = 0;
        String statusValue = null;
        // Read and clear under the lock, so bits set meanwhile are kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no view model the defaults apply: state 0, progress 0 and a null status text.
        BoostViewModel viewModel = this.viewModel;
        // Inner masks are a field bit plus 0x18, e.g. 0x1c = 0x10 | 0x8 | 0x4.
        if ((flags & 0x1fL) != 0) {
            // Example: after a statusText change, flags is 0x1, so only this block and the setText
            // below run. After setViewModel, flags holds 0x8, which passes all three inner masks.
            if ((flags & 0x19L) != 0) {
                ObservableField statusObservableField = null;
                if (viewModel != null) {
                    statusObservableField = viewModel.statusText;
                }
                // A null observable drops any listener held in slot 0, so a replaced model stops
                // sending changes. A non-null one is listened to until the next registration in
                // this slot.
                this.updateRegistration(0, statusObservableField);
                if (statusObservableField != null) {
                    // The cast expects statusText to hold a String, and any other content throws
                    // ClassCastException. A null value is passed on to setText as is.
                    statusValue = (String) statusObservableField.get();
                }
            }
            if ((flags & 0x1aL) != 0) {
                ObservableInt stateObservableField = null;
                if (viewModel != null) {
                    stateObservableField = viewModel.state;
                }
                // Slot 1 must match case 1 in onFieldChange, which routes to onChangeState and bit
                // 0x2.
                this.updateRegistration(1, stateObservableField);
                if (stateObservableField != null) {
                    visibilityValue = stateObservableField.get();
                }
            }
            if ((flags & 0x1cL) != 0) {
                ObservableInt progressObservableField = null;
                if (viewModel != null) {
                    progressObservableField = viewModel.progress;
                }
                // Slot 2 pairs with case 2, onChangeProgress and bit 0x4.
                this.updateRegistration(2, progressObservableField);
                if (progressObservableField != null) {
                    progressValue = progressObservableField.get();
                }
            }
        }

        // The same state value goes to both status and progressBar.
        if ((flags & 0x1aL) != 0) {
            BindingAdapters.setVisibility(visibilityValue, this.status);
            BindingAdapters.setVisibility(visibilityValue, this.progressBar);
        }
        if ((flags & 0x19L) != 0) {
            // Runs on 0x1, 0x8 or 0x10, so a state or progress change alone leaves the text
            // untouched.
            TextViewBindingAdapter.setText(this.status, statusValue);
        }

        // The bar shows the progress value (0 to 100) as is, with no scaling.
        if ((flags & 0x1cL) != 0) {
            this.progressBar.setProgress(progressValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the 16 written by the constructor or invalidateAll,
        // until a pass clears it.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings. Only fieldId == 0 marks a change.
        return switch (localFieldId) {
            case 0 -> {
                boolean changed = false;
                // Case 0 is handled inline and sets bit 0x1 for statusText. Returning true tells
                // the library to schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                yield changed;
            }
            case 1 -> this.onChangeState(fieldId);
            case 2 -> this.onChangeProgress(fieldId);
            default -> false;
        };

    }

    @Override
    public final void setViewModel(@Nullable BoostViewModel viewModel) {
        // The field is written before the lock is taken. executeBindings reads it outside the lock
        // at its next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read all three fields.
            this.dirtyFlags |= 8L;
        }
        // Uses the same id 2 that setVariable accepts, so property callbacks on this binding see
        // the variable change.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Marks bit 0x2, which executeBindings reads for state.
     */
    public final boolean onChangeState(int id) {
        // Only fieldId 0 counts. Other ids leave the flags as they are and return false.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, which executeBindings reads for progress.
     */
    public final boolean onChangeProgress(int id) {
        // Same pattern as onChangeState, for slot 2.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    static {
        // Index 3 is the only view found by id. It sits at the last position of the 4-entry array
        // built by mapBindings.
        VIEWS_WITH_IDS.put(R.id.anim, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding pending bits. Because 16 lies inside every mask
            // in executeBindings, nothing is skipped.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 2 is refused with false and leaves the model unchanged. With id 2, a
        // value that is not a BoostViewModel throws ClassCastException.
        if (variableId == 2) {
            setViewModel((BoostViewModel) variable);
            return true;
        }
        return false;
    }
}
