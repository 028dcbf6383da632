/*
 * Binds a PopupViewModel to a popup with two texts and one action button. Three observable fields
 * of the model are watched in slots 0 to 2. A change in any of them sets a dirty bit through
 * onFieldChange, and requestRebind later runs executeBindings. That pass takes and clears the bits
 * under the lock, reads only the fields whose masks match, and pushes their text to the views. The
 * first pass also applies corner radii and attaches the click listener, which reports "setting"
 * through the model's resultLiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

import app.base.ActionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ItemClickAdapter;
import popup.PopupViewModel;

public final class DialogDlBindingImpl extends DialogDlBinding implements ItemClickAdapter.PositionListener {

    /**
     * Bits are 0x1 message, 0x2 title, 0x4 action, 0x8 view model replaced and 0x10 first bind.
     * The -1 start value is replaced with 0x10 in the constructor before any pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final LinearLayoutCompat layoutContent;
    @NonNull
    public final TextView tvAction;
    @Nullable
    public final ItemClickAdapter mCallback5;

    public DialogDlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so only the tagged views in slots 0 to 4 are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogDlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvFirst comes from slot 3 and tvSecond from slot 2.
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tag by which mapBindings located this view.
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (LinearLayoutCompat) bindings[1];
        this.layoutContent.setTag(null);
        this.tvAction = (TextView) bindings[4];
        this.tvAction.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, where DataBindingUtil looks
        // it up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // 0x10 falls inside every mask (0x19, 0x1a, 0x1c), so the first pass sets all texts
            // and the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the 0x10 set by the constructor before the first pass
     * has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable PopupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeTitle(fieldId);
            case 2:
                return onChangeAction(fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopupViewModel viewModel = this.viewModel;
        String actionText = null;
        String firstText;
        String secondText;

        // 0x1f covers bits 0x1 to 0x10. With none set, all texts stay null and no setter runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField firstTextField = null;
                if (viewModel != null) {
                    firstTextField = viewModel.message;
                }
                // Moves slot 0's observation to this field. A null field drops the observation of
                // the old one.
                updateRegistration(0, firstTextField);

                // A null view model or field leaves this text null.
                if (firstTextField != null) {
                    firstText = (String) firstTextField.get();
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField secondTextField = null;
                if (viewModel != null) {
                    secondTextField = viewModel.title;
                }
                updateRegistration(1, secondTextField);

                if (secondTextField != null) {
                    secondText = (String) secondTextField.get();
                } else {
                    secondText = null;
                }
            } else {
                secondText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField actionTextField = null;
                if (viewModel != null) {
                    actionTextField = viewModel.action;
                }
                updateRegistration(2, actionTextField);

                if (actionTextField != null) {
                    actionText = (String) actionTextField.get();
                }
            }
        } else {
            firstText = null;
            secondText = null;
        }
        // Runs only on the first pass, because 0x10 is set only in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            // The content layout gets radius 8 and the action button 18. This runs only on the
            // first pass or after invalidateAll.
            BindingAdapters.setCornerRadius(8, this.layoutContent);
            BindingAdapters.setCornerRadius(18, this.tvAction);

            this.tvAction.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Guarded by the same mask as the read, so a null here means the model or field was
            // null, not that the text was skipped.
            TextViewBindingAdapter.setText(this.tvAction, actionText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirst, firstText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvSecond, secondText);
        }
    }

    /**
     * @param sourceId id of the clicked callback
     */
    @Override
    public final void onItemClick(int sourceId) {
        // A click with no view model bound is dropped. sourceId is not checked, because only
        // callback 1 exists.
        final ActionHandler viewModel = this.viewModel;
        if (viewModel != null) {
            // Sends "setting" through the model's resultLiveData. LiveData.setValue must run on
            // the main thread, which holds for a view click.
            viewModel.resultLiveData.setValue("setting");
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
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
