/*
 * Binds a PopupViewModel to a popup item with three changing texts and two clickable texts.
 * executeBindings reads primaryText, titleText and secondaryText of the model into three watched
 * slots. A change in any of them sets a dirty bit in onFieldChange and requests a rebind. The
 * first pass also rounds the content layout and attaches listeners that report "setting" or
 * "cancel" through resultLiveData in onItemClick. setViewModel and invalidateAll set bits that
 * force every text to be re-read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ItemClickAdapter;
import popup.PopupViewModel;

import com.clean.cpucooler.booster.R;

/**
 * Binds a PopupViewModel to a popup item. Dirty bits: 0x1 message, 0x2 title, 0x4 confirmText, 0x8
 * view model replaced, 0x10 first bind.
 */
public final class DialogHintBindingImpl extends DialogHintBinding implements ItemClickAdapter.PositionListener {

    /**
     * Pairs view ids with slots for mapBindings. The static block adds R.id.icon at slot 6.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    @Nullable
    public final ItemClickAdapter settingListener;
    @Nullable
    public final ItemClickAdapter cancelListener;
    /**
     * Starts at -1 and is replaced with 16 in the constructor before the first pass.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Position 1 comes from settingListener and 2 from cancelListener. With no view model the
     * click is dropped.
     */
    @Override
    public final void onItemClick(int position) {
        PopupViewModel viewModel;
        switch (position) {
            case 1:
                viewModel = this.viewModel;
                // The model may be set or cleared after binding, so it is read at click time.
                if (viewModel != null) viewModel.resultLiveData.setValue("setting");
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) viewModel.resultLiveData.setValue("cancel");
                break;
        }
    }

    public DialogHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest index, 6, in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and shared by the super call and the field assignments.
    private DialogHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the footer, 3 the title, 4 the unit and 2 the value. Both the base order and
        // these indices must change together.
        super(bindingComponent, root,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        // Clears the tag by which mapBindings found each view.
        this.footerText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        // The tag key is spelled out with the app's own R, since the imported R is the one used
        // for R.id.icon.
        root.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        // These numbers must match the cases in onItemClick: 1 reports setting, 2 reports cancel.
        this.settingListener = new ItemClickAdapter(this, 1);
        // Only unitText and footerText receive these listeners, in the first pass of
        // executeBindings.
        this.cancelListener = new ItemClickAdapter(this, 2);
        synchronized (this) {
            // Only the first-bind bit is set. Every mask in executeBindings includes it, so the first pass sets
            // every view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        String messageValue = null;
        String confirmValue = null;
        String titleValue = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no view model all three texts stay null.
        PopupViewModel vm = this.viewModel;
        // 0x1f is all five bits. Each inner mask is a field bit plus 0x18, e.g. 0x1a = 0x10 | 0x8
        // | 0x2.
        if ((flags & 0x1fL) != 0) {
            if ((flags & 0x19L) != 0) {
                ObservableField messageObservableField = null;
                if (vm != null) {
                    messageObservableField = vm.primaryText;
                }
                // Moves slot 0's observation to this field, or drops it when the field is null.
                this.updateRegistration(0, messageObservableField);
                if (messageObservableField != null) {
                    messageValue = (String) messageObservableField.get();
                }
            }
            if ((flags & 0x1aL) != 0) {
                ObservableField titleObservableField = null;
                if (vm != null) {
                    titleObservableField = vm.titleText;
                }
                this.updateRegistration(1, titleObservableField);
                if (titleObservableField != null) {
                    titleValue = (String) titleObservableField.get();
                }
            }
            if ((flags & 0x1cL) != 0) {
                ObservableField confirmObservableField = null;
                if (vm != null) {
                    confirmObservableField = vm.secondaryText;
                }
                this.updateRegistration(2, confirmObservableField);
                if (confirmObservableField != null) {
                    confirmValue = (String) confirmObservableField.get();
                }
            }
        }
        // Runs on the first pass only, since the listeners are final. unitText reports setting and
        // footerText reports cancel.
        if ((flags & 0x10L) != 0) {
            this.footerText.setOnClickListener(this.cancelListener);
            // Rounds the content layout with radius 8 once. Later passes leave it unchanged.
            BindingAdapters.setCornerRadius(8, this.contentLayout);
            this.unitText.setOnClickListener(this.settingListener);
        }
        // Fields land in differently named views: primaryText in titleText, secondaryText in unitText,
        // titleText in valueText.
        if ((flags & 0x19L) != 0)
            TextViewBindingAdapter.setText(this.titleText, messageValue);
        if ((flags & 0x1cL) != 0)
            TextViewBindingAdapter.setText(this.unitText, confirmValue);
        if ((flags & 0x1aL) != 0)
            TextViewBindingAdapter.setText(this.valueText, titleValue);
    }

    @Override
    public final boolean hasPendingBindings() {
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
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                yield changed;
            }
            case 1 -> this.onChangeTitleText(fieldId);
            case 2 -> this.onChangeSecondaryText(fieldId);
            default -> false;
        };

    }

    @Override
    public final void setViewModel(@Nullable PopupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read all three fields from the new model.
            this.dirtyFlags |= 8L;
        }
        // 2 is the variable id that setVariable routes here.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Marks bit 0x2, which executeBindings reads for titleText.
     */
    public final boolean onChangeTitleText(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, which executeBindings reads for secondaryText.
     */
    public final boolean onChangeSecondaryText(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    static {
        // Runs before any instance exists, so the map is filled before the constructor passes it
        // to mapBindings.
        VIEWS_WITH_IDS.put(R.id.icon, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 2) {
            setViewModel((PopupViewModel) variable);
            return true;
        }
        return false;
    }
}
