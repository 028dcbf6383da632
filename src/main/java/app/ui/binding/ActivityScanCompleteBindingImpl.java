/*
 * Keeps the scan-complete views in step with an AppSelection view model and turns three clicks
 * into result strings. Setting the model, or a change in one of its observables, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers each touched observable in its slot and pushes only the changed values to the
 * views. Clicks pass through three ItemClickAdapter instances tagged 1 to 3 into onItemClick,
 * which posts back, select_all or clean to the model's resultLiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickAdapter;


import scanresult.AppSelection;

/**
 * Binds an AppSelection to the app-selection screen. Dirty bits: 0x1 progressVisibility, 0x2 title,
 * 0x4 optimizedTitle, 0x8 percentText, 0x10 percentLabel, 0x20 appsDescription, 0x40 progressMax,
 * 0x80 progress, 0x100 view model replaced, 0x200 first bind.
 */
public final class ActivityScanCompleteBindingImpl extends ActivityScanCompleteBinding implements ItemClickAdapter.PositionListener {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView percentLabelText;
    @NonNull
    public final TextView selectAllText;
    /**
     * Each adapter carries the source id that onItemClick switches on: 1 is back, 2 is select all
     * and 3 is clean.
     */
    private final ItemClickAdapter backListener;
    private final ItemClickAdapter selectAllListener;
    private final ItemClickAdapter cleanListener;
    /**
     * The invalidateAll call in the constructor replaces this initial -1 with 0x200 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 tagged views into slots 0 to 10, with no includes and no extra ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ActivityScanCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go up to the base constructor in its own argument order: 3 is the root frame,
        // 9 the list, 10 empty, 4 header, 6 loading and 7 footer.
        super(bindingComponent, root,
                (FrameLayout) bindings[3],
                (RecyclerView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[4],
                (ProgressBar) bindings[6],
                (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each bound view's tag is cleared once mapBindings has placed the view in the array.
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.mRoot.setTag(null);
        this.mHeader.setTag(null);
        this.percentLabelText = (TextView) bindings[5];
        this.percentLabelText.setTag(null);
        this.mLoading.setTag(null);
        this.mFooter.setTag(null);
        this.selectAllText = (TextView) bindings[8];
        this.selectAllText.setTag(null);
        this.mList.setTag(null);
        this.mEmpty.setTag(null);
        setRootTag(root);
        this.backListener = new ItemClickAdapter(this, 1);
        this.selectAllListener = new ItemClickAdapter(this, 2);
        this.cleanListener = new ItemClickAdapter(this, 3);
        // The adapters must exist before this call, because the first-bind pass of executeBindings
        // installs them as click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position) {
        // Without a model every click is dropped, and an unknown position falls through the switch
        // and does nothing.
        AppSelection viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                viewModel.resultLiveData.setValue("back");
                break;
            case 2:
                viewModel.resultLiveData.setValue("select_all");
                break;
            case 3:
                viewModel.resultLiveData.setValue("clean");
                break;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only the first-bind bit. That bit sits in every
            // mask of executeBindings, so all values refresh and the listeners are set again.
            this.mDirtyFlags = 0x200L;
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
        // Only variable id 2 belongs to this layout; false tells the caller the variable is not
        // used here.
        if (variableId == 2) {
            setListViewModel((AppSelection) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setListViewModel(@Nullable AppSelection listViewModel) {
        // The field is written outside the lock. Bit 0x100 then makes every observable be read and
        // registered again from the new model.
        this.mViewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's own property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 7 are the observables read in executeBindings, each owning bit 1 << slot.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            // For example, a change in slot 5, appsDescription, sets 1 << 5 = 0x20, which only the
            // appsDescription mask 0x320 and the footer text read.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null model every observable resolves to null, so the texts become null and the
        // ints 0. Visibility 0 is View.VISIBLE, which leaves the bar shown.
        AppSelection viewModel = this.mViewModel;
        int progressVisibility = 0;
        String title = null;
        String optimizedTitle = null;
        String percentText = null;
        String percentLabel = null;
        String appsDescription = null;
        int progressMax = 0;
        int progress = 0;
        // Each read mask is the value's own bit plus 0x100 and 0x200, for example 0x301 = 0x200 |
        // 0x100 | 0x1, so a new model or a first bind refreshes every value.
        if ((dirtyFlags & 0x301L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.progressVisibility : null;
            // The slot number must equal the bit index that onFieldChange maps it to; passing null
            // drops the listener held for that slot.
            updateRegistration(0, field);
            progressVisibility = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.title : null;
            updateRegistration(1, field);
            title = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.optimizedTitle : null;
            updateRegistration(2, field);
            optimizedTitle = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.percentText : null;
            updateRegistration(3, field);
            percentText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.percentLabel : null;
            updateRegistration(4, field);
            percentLabel = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.appsDescription : null;
            updateRegistration(5, field);
            appsDescription = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.progressMax : null;
            updateRegistration(6, field);
            progressMax = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.progress : null;
            updateRegistration(7, field);
            progress = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listeners are installed only in the first-bind pass, which is keyed to 0x200.
            this.backIcon.setOnClickListener(this.backListener);
            this.selectAllText.setOnClickListener(this.selectAllListener);
            this.mEmpty.setOnClickListener(this.cleanListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mLoading.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // mEmpty both shows optimizedTitle and carries the clean listener.
            TextViewBindingAdapter.setText(this.mEmpty, optimizedTitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mHeader, percentText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.percentLabelText, percentLabel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mFooter, appsDescription);
        }
        // The maximum goes first so that the progress is not clamped to the old one.
        if ((dirtyFlags & 0x340L) != 0) {
            this.mLoading.setMax(progressMax);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            this.mLoading.setProgress(progress);
        }
    }
}
