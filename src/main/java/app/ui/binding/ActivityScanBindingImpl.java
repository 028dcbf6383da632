/*
 * Maps the scan header's nine views from the layout once, then keeps them in step with a
 * ScanViewModel. Setters and the nine change callbacks OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings() snapshots those flags, re-reads and re-registers
 * only the observables whose masks match, and applies the values to their views. Clicks on
 * titleText and mImage go through two ItemClickAdapter objects back to onItemClick, which sets a
 * command string on the model's result LiveData.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.scan.ScanViewModel;
import app.ui.click.ItemClickAdapter;

/**
 * Binds a ScanViewModel to a header holding a progress bar and a clickable title and image. Each
 * of nine observables has its own dirty bit, 1 through 256. Bit 512 marks a new view model and
 * 1024 marks one-time setup.
 */
public final class ActivityScanBindingImpl extends ActivityScanBinding implements ItemClickAdapter.PositionListener {
    /**
     * Puts the list's id at slot 8, so mapBindings places the RecyclerView where the constructor
     * casts it and passes it as listView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final ItemClickAdapter mAlternateClick;
    @NonNull
    public final View mIconView;
    @NonNull
    public final ImageView mImage;
    @Nullable
    public final ItemClickAdapter mItemClick;
    @NonNull
    public final ProgressBar mProgress;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final TextView mTitle;
    /**
     * Starts with every bit set. The constructor replaces this with 1024.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.items, 8);
    }

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is built before the private constructor runs, because super() must
        // receive three of the views and Java allows no statement before super().
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 7, 8 and 3 become footerText, listView and titleText in the base class. The
        // remaining indices are read below.
        super(bindingComponent, root, (TextView) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[3]);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mIconView = (View) bindings[1];
        this.mIconView.setTag(null);
        this.mImage = (ImageView) bindings[2];
        this.mImage.setTag(null);
        this.mTitle = (TextView) bindings[4];
        this.mTitle.setTag(null);
        this.mProgress = (ProgressBar) bindings[5];
        this.mProgress.setTag(null);
        this.mSubtitle = (TextView) bindings[6];
        this.mSubtitle.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // These ids match the cases in onItemClick. titleText carries id 2, which sends "clean".
        // mImage carries id 1, which sends "back".
        this.mItemClick = new ItemClickAdapter(this, 2);
        this.mAlternateClick = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // 1024 lies in every apply mask in executeBindings(), so the first pass fills every
            // view and attaches both listeners.
            this.mDirtyFlags = 1024;
        }
        // Only requests the first pass, so the views keep their inflated state until it runs.
        requestRebind();
    }

    @Override // app.ui.click.ItemClickAdapter.PositionListener
    public final void onItemClick(int position) {
        ScanViewModel viewModel;
        String command;
        // With no view model, or a position other than 1 or 2, the click is dropped.
        if (position != 1) {
            if (position == 2 && (viewModel = this.viewModel) != null) {
                command = "clean";
            } else {
                return;
            }
        } else if ((viewModel = this.viewModel) != null) {
            command = "back";
        } else {
            return;
        }
        // setValue must run on the main thread, where click listeners are called, and it delivers
        // the command to observers right away.
        viewModel.resultLiveData.setValue(command);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so flags raised by onFieldChange() mid-update survive to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so one pass uses a single model even if setViewModel runs meanwhile.
        ScanViewModel viewModel = this.viewModel;
        int progressVisibility;
        String title;
        int progress;
        String subtitle;
        String footer;
        String label;
        int titleVisibility;
        int backgroundColor;
        Drawable iconBackground;
        // 2047 is bits 1 through 1024 together. When none are set, every value stays at its
        // default of 0 or null.
        if ((2047 & dirtyFlags) != 0) {
            // Each mask is 1024 | 512 | the field's own bit, e.g. 1537 = 1024 + 512 + 1. The value
            // is re-read on setup, on a new view model, or when that observable changed. A null
            // model or observable gives 0 or null.
            if ((dirtyFlags & 1537) != 0) {
                androidx.databinding.ObservableInt backgroundColorObservable = viewModel != null ? viewModel.buttonColor : null;
                // Slot 0 matches case 0 in onFieldChange. Registering null when there is no model
                // removes any listener left from a previous model.
                updateRegistration(0, backgroundColorObservable);
                backgroundColor = backgroundColorObservable != null ? backgroundColorObservable.get() : 0;
            } else {
                backgroundColor = 0;
            }
            // 1538 is 1024 + 512 + 2, so the icon background is re-read on setup, on a new model,
            // or after onChangeBackground.
            if ((dirtyFlags & 1538) != 0) {
                androidx.databinding.ObservableField iconBackgroundObservable = viewModel != null ? viewModel.background : null;
                updateRegistration(1, iconBackgroundObservable);
                // The value is cast to Drawable. A null model, field or value leaves
                // iconBackground null, and that null is then set on mIconView.
                iconBackground = iconBackgroundObservable != null ? (Drawable) iconBackgroundObservable.get() : null;
            } else {
                iconBackground = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                androidx.databinding.ObservableInt progressVisibilityObservable = viewModel != null ? viewModel.scanningVisibility : null;
                updateRegistration(2, progressVisibilityObservable);
                // With no model or no field, the visibility value passed on is 0.
                progressVisibility = progressVisibilityObservable != null ? progressVisibilityObservable.get() : 0;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 1544) != 0) {
                androidx.databinding.ObservableField titleObservable = viewModel != null ? viewModel.cleanText : null;
                updateRegistration(3, titleObservable);
                title = titleObservable != null ? (String) titleObservable.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                // progress comes from slot 4. For example, a change sets 16, and 16 & 1552 is
                // non-zero, so only this value and setProgress run.
                androidx.databinding.ObservableInt progressObservable = viewModel != null ? viewModel.progress : null;
                updateRegistration(4, progressObservable);
                progress = progressObservable != null ? progressObservable.get() : 0;
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 1568) != 0) {
                androidx.databinding.ObservableField subtitleObservable = viewModel != null ? viewModel.scanningText : null;
                updateRegistration(5, subtitleObservable);
                subtitle = subtitleObservable != null ? (String) subtitleObservable.get() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                androidx.databinding.ObservableField footerObservable = viewModel != null ? viewModel.sizeUnit : null;
                updateRegistration(6, footerObservable);
                footer = footerObservable != null ? (String) footerObservable.get() : null;
            } else {
                footer = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                androidx.databinding.ObservableField labelObservable = viewModel != null ? viewModel.sizeText : null;
                updateRegistration(7, labelObservable);
                label = labelObservable != null ? (String) labelObservable.get() : null;
            } else {
                label = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                androidx.databinding.ObservableInt titleVisibilityObservable = viewModel != null ? viewModel.doneVisibility : null;
                updateRegistration(8, titleVisibilityObservable);
                titleVisibility = titleVisibilityObservable != null ? titleVisibilityObservable.get() : 0;
            } else {
                titleVisibility = 0;
            }
        } else {
            // No bit is set here, and every apply mask below lies within 2047, so these defaults
            // are never written to a view.
            titleVisibility = 0;
            iconBackground = null;
            backgroundColor = 0;
            progressVisibility = 0;
            title = null;
            progress = 0;
            label = null;
            subtitle = null;
            footer = null;
        }
        if ((dirtyFlags & 1537) != 0) {
            // The Kotlin intrinsic throws if titleText is null, before any color is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.titleText, "view");
            this.titleText.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 1792) != 0) {
            // The visibility comes from doneVisibility in slot 8, under mask 1792 = 1024 + 512 +
            // 256.
            BindingAdapters.setVisibility(titleVisibility, this.titleText);
        }
        // The listeners depend on neither the model nor an observable, so only the setup bit 1024
        // reaches them.
        if ((1024 & dirtyFlags) != 0) {
            // titleText gets id 2 and mImage gets id 1. These are the positions onItemClick turns
            // into "clean" and "back".
            this.titleText.setOnClickListener(this.mItemClick);
            this.mImage.setOnClickListener(this.mAlternateClick);
        }
        if ((1544 & dirtyFlags) != 0) {
            // titleText also takes the button color and the visibility above, each under its own
            // mask, so a change to one leaves the others untouched.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((1600 & dirtyFlags) != 0) {
            // footerText shows sizeUnit from slot 6, under mask 1600 = 1024 + 512 + 64.
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 1538) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mIconView, "view");
            this.mIconView.setBackground(iconBackground);
        }
        if ((1664 & dirtyFlags) != 0) {
            // mTitle shows sizeText from slot 7, while titleText shows cleanText.
            TextViewBindingAdapter.setText(this.mTitle, label);
        }
        // One value drives the visibility of both the progress bar and the subtitle, so they show
        // and hide together.
        if ((dirtyFlags & 1540) != 0) {
            BindingAdapters.setVisibility(progressVisibility, this.mProgress);
            BindingAdapters.setVisibility(progressVisibility, this.mSubtitle);
        }
        if ((1552 & dirtyFlags) != 0) {
            // When this mask matches without a model, for example after setViewModel(null) sets
            // 512, the progress is reset to 0.
            this.mProgress.setProgress(progress);
        }
        if ((dirtyFlags & 1568) != 0) {
            // mSubtitle shows scanningText from slot 5. Its visibility is set above together with
            // the progress bar.
            TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, such as 512 from a setViewModel call made before the pass, counts
            // as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each localFieldId from 0 to 8 sets bit 1 << id, e.g. id 3 (title) sets 8 and id 8 sets
        // 256. A non-zero fieldId or an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableInt backgroundColorObservable = (androidx.databinding.ObservableInt) observable;
                // Only fieldId 0 counts as a change of the whole observable. Any other id leaves
                // the flags unchanged.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.databinding.ObservableField iconBackgroundObservable = (androidx.databinding.ObservableField) observable;
                return onChangeBackground(fieldId);
            case 2:
                androidx.databinding.ObservableInt progressVisibilityObservable = (androidx.databinding.ObservableInt) observable;
                return onChangeScanningVisibility(fieldId);
            case 3:
                androidx.databinding.ObservableField titleObservable = (androidx.databinding.ObservableField) observable;
                return onChangeCleanText(fieldId);
            case 4:
                androidx.databinding.ObservableInt progressObservable = (androidx.databinding.ObservableInt) observable;
                return onChangeProgress(fieldId);
            case 5:
                androidx.databinding.ObservableField subtitleObservable = (androidx.databinding.ObservableField) observable;
                return onChangeScanningText(fieldId);
            case 6:
                androidx.databinding.ObservableField footerObservable = (androidx.databinding.ObservableField) observable;
                return onChangeSizeUnit(fieldId);
            case 7:
                androidx.databinding.ObservableField labelObservable = (androidx.databinding.ObservableField) observable;
                return onChangeSizeText(fieldId);
            case 8:
                androidx.databinding.ObservableInt titleVisibilityObservable = (androidx.databinding.ObservableInt) observable;
                return onChangeDoneVisibility(fieldId);
            default:
                return false;
        }
    }

    @Override // app.ui.binding.ActivityScanBinding
    public final void setViewModel(@Nullable ScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 512 lies in all nine observable masks but not in the listener mask 1024, so every
            // value is re-read from the new model while the listeners stay attached.
            this.mDirtyFlags |= 512;
        }
        // 2 is the same variable id that setVariable maps to setViewModel.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Slot 1 sets bit 2, which only mask 1538 contains, so only mIconView's background is redone.
     */
    public final boolean onChangeBackground(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 sets bit 4, which lies in mask 1540, so both the progress bar's and the subtitle's
     * visibility are reapplied.
     */
    public final boolean onChangeScanningVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 sets bit 8, which lies in mask 1544, so only titleText's text is reset.
     */
    public final boolean onChangeCleanText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 sets bit 16, which lies in mask 1552, so only the progress bar's value is updated.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 sets bit 32, which lies in mask 1568, so only mSubtitle's text is reset.
     */
    public final boolean onChangeScanningText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 sets bit 64, which lies in mask 1600, so only footerText's text is reset.
     */
    public final boolean onChangeSizeUnit(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 sets bit 128, which lies in mask 1664, so only mTitle's text is reset.
     */
    public final boolean onChangeSizeText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8 sets bit 256, which lies in mask 1792, so only titleText's visibility is reapplied.
     */
    public final boolean onChangeDoneVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 1024 alone. Because 1024 lies in every mask, the next
            // pass redoes the whole first pass.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted. Other ids return false and leave the model unchanged, and a value
        // of the wrong type makes the cast throw.
        if (variableId == 2) {
            setViewModel((ScanViewModel) variable);
            return true;
        }
        return false;
    }
}
