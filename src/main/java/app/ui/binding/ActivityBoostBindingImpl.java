/*
 * Connects the boost screen's views to a BoostViewModel through dirty bits. Field changes,
 * setViewModel and invalidateAll raise bits under the lock, and requestRebind schedules a pass.
 * executeBindings then clears the bits and updates only the views whose bits were set. Observable
 * fields are registered in slots 0 to 3 on each pass, and onFieldChange turns their change
 * callbacks back into bits. The skip and boost views call onItemClick through ItemClickAdapter,
 * which posts skip or boost_now on the model's resultLiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.boost.BoostViewModel;
import app.ui.click.ItemClickAdapter;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.view.CircleProgress;

/**
 * Binds a BoostViewModel to the boost screen. Dirty bits: 0x1 progress, 0x2 freeText, 0x4
 * percentText, 0x8 usedText, 0x10 view model replaced, 0x20 first bind.
 */
public final class ActivityBoostBindingImpl extends ActivityBoostBinding implements ItemClickAdapter.PositionListener {

    /**
     * The static block fills this at class initialisation, before any constructor calls
     * mapBindings with it.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    @Nullable
    public final ItemClickAdapter boostClickListener;
    @Nullable
    public final ItemClickAdapter skipClickListener;
    /**
     * Starts with every bit set, but the constructor replaces it with 32 before any pass reads it.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView skipText;
    @NonNull
    public final CircleProgress progress;
    @NonNull
    public final TextView footer;

    /**
     * Position 1 comes from skipClickListener and 2 from boostClickListener. With no view model
     * the click is dropped.
     */
    @Override
    public final void onItemClick(int position) {
        BoostViewModel viewModel;
        switch (position) {
            case 1:
                viewModel = this.viewModel;
                // setValue must run on the main thread, where view clicks are delivered.
                if (viewModel != null) viewModel.resultLiveData.setValue("skip");
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) viewModel.resultLiveData.setValue("boost_now");
                break;
        }
    }

    public ActivityBoostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest index, 11, in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and shared by the super call and the field assignments.
    private ActivityBoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots 4, 6, 3 and 5 are used value, percent, percent label and free text. This
        // order must match ActivityBoostBinding's constructor parameters.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[5]);
        // Clearing each tag removes the marker mapBindings used to find the bound views.
        this.usedValueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skipText = (TextView) bindings[1];
        this.skipText.setTag(null);
        this.progress = (CircleProgress) bindings[2];
        this.progress.setTag(null);
        this.footer = (TextView) bindings[7];
        this.footer.setTag(null);
        this.percentText.setTag(null);
        this.percentLabel.setTag(null);
        this.freeText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // These numbers must match the cases in onItemClick: 2 reports boost_now, 1 reports skip.
        this.boostClickListener = new ItemClickAdapter(this, 2);
        this.skipClickListener = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set. Every mask in executeBindings includes it, so the first pass sets
            // all views and listeners.
            this.dirtyFlags = 32L;
        }
        // Schedules the first executeBindings rather than running it now.
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        String usedTextValue = null;
        String percentTextValue = null;
        int progressValue = 0;
        String freeTextValue = null;
        // Flags are read and cleared together under the lock, so a bit raised after this is kept
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no view model the values keep their defaults: progress 0 and null texts.
        BoostViewModel viewModel = this.viewModel;
        // 0x3f is all six bits. Each inner mask is one field bit plus 0x30, e.g. 0x31 = 0x20 |
        // 0x10 | 0x1, so a new model or the first bind re-reads every field.
        if ((flags & 0x3fL) != 0) {
            if ((flags & 0x31L) != 0) {
                ObservableInt progressObservableField = null;
                if (viewModel != null) {
                    progressObservableField = viewModel.progress;
                }
                // Moves slot 0's listener to the new field, or drops it when the field is null, so
                // an old model's field no longer triggers rebinds.
                this.updateRegistration(0, progressObservableField);
                if (progressObservableField != null) {
                    progressValue = progressObservableField.get();
                }
            }
            if ((flags & 0x32L) != 0) {
                ObservableField freeObservableField = null;
                if (viewModel != null) {
                    freeObservableField = viewModel.freeText;
                }
                this.updateRegistration(1, freeObservableField);
                if (freeObservableField != null) {
                    freeTextValue = (String) freeObservableField.get();
                }
            }
            if ((flags & 0x34L) != 0) {
                ObservableField percentObservableField = null;
                if (viewModel != null) {
                    percentObservableField = viewModel.percentText;
                }
                this.updateRegistration(2, percentObservableField);
                if (percentObservableField != null) {
                    percentTextValue = (String) percentObservableField.get();
                }
            }
            if ((flags & 0x38L) != 0) {
                ObservableField usedObservableField = null;
                if (viewModel != null) {
                    usedObservableField = viewModel.usedText;
                }
                this.updateRegistration(3, usedObservableField);
                if (usedObservableField != null) {
                    usedTextValue = (String) usedObservableField.get();
                }
            }
        }
        // This check sits outside the six-bit block. A change to usedText alone leaves flags at
        // 0x8, so only the 0x38 blocks run and only usedValueText is set. Progress, percent and
        // free text stay as they were.
        if ((flags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.usedValueText, usedTextValue);
        }
        // Runs on the first pass only. The listeners are final, so they never need rebinding.
        if ((flags & 0x20L) != 0) {
            this.skipText.setOnClickListener(this.skipClickListener);
            BindingAdapters.setCornerRadius(23, this.footer);
            this.footer.setOnClickListener(this.boostClickListener);
        }
        if ((flags & 0x31L) != 0) {
            // After setViewModel, flags carry 0x10, so this runs with the new model's progress, or
            // 0 if the model is null.
            this.progress.setProgress(progressValue);
        }

        // The percentText value fills both percentText and percentLabel.
        if ((flags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, percentTextValue);
            TextViewBindingAdapter.setText(this.percentLabel, percentTextValue);
        }
        if ((flags & 0x32L) != 0)
            TextViewBindingAdapter.setText(this.freeText, freeTextValue);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit counts, including the first-bind bit before the first pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings. Only fieldId == 0 marks a change, and case 0 sets the
        // progress bit 0x1.
        return switch (localFieldId) {
            case 0 -> {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                yield changed;
            }
            // Each helper returns true only for fieldId 0, and that true is what makes the base
            // class schedule a rebind.
            case 1 -> this.onChangeFreeText(fieldId);
            case 2 -> this.onChangePercentText(fieldId);
            case 3 -> this.onChangeUsedText(fieldId);
            default -> false;
        };

    }

    @Override
    public final void setViewModel(@Nullable BoostViewModel viewModel) {
        // Bit 0x10 makes the next pass re-read all four fields from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // 2 is the variable id that setVariable accepts, so listeners on the binding learn of the
        // new model.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Marks bit 0x2, which executeBindings reads for freeText.
     */
    public final boolean onChangeFreeText(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, which executeBindings reads for percentText.
     */
    public final boolean onChangePercentText(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8, which executeBindings reads for usedText.
     */
    public final boolean onChangeUsedText(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    static {
        // Indices 8 to 11 follow the eight views, 0 to 7, that the constructor casts.
        VIEWS_WITH_IDS.put(R.id.circle_bg, 8);
        VIEWS_WITH_IDS.put(R.id.used, 9);
        VIEWS_WITH_IDS.put(R.id.ram_usage, 10);
        VIEWS_WITH_IDS.put(R.id.boost_now, 11);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-bind bit alone and drops any pending field bits. Every mask
            // includes 0x20, so the next pass still redraws everything.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2, the view model, is known here. Any other id returns false, telling the caller
        // the variable was not used. A value of the wrong type throws ClassCastException.
        if (variableId == 2) {
            setViewModel((BoostViewModel) variable);
            return true;
        }
        return false;
    }
}
