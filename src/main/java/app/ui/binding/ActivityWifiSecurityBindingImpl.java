/*
 * Keeps the Wi-Fi security result screen in step with five observables of a WifiSecurityViewModel:
 * a result state, a status hidden flag, two progress values and a scan count. Each observable has
 * a registration slot, 0 to 4, and a dirty bit, 0x1 to 0x10. Replacing the model sets 0x20, and a
 * full rebind sets 0x40. onFieldChange and setViewModel only OR bits under the lock and schedule a
 * pass. executeBindings then rereads and re-registers only the fields whose mask matches, and
 * writes only the views those masks cover. A click on ivIcon comes back through onItemClick and
 * posts to the model.
 */
package app.ui.binding;

import android.content.Context;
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

import com.clean.cpucooler.booster.R;

import app.base.ActionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ItemClickAdapter;
import androidx.core.content.ContextCompat;
import app.wifi.WifiSecurityViewModel;

/**
 * Implements PositionListener so that the ItemClickAdapter on ivIcon calls back into onItemClick
 * on this binding.
 */
public final class ActivityWifiSecurityBindingImpl extends ActivityWifiSecurityBinding implements ItemClickAdapter.PositionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expressions take slots 10 to 16. Slot 10 becomes
        // layoutRoot; slots 11 to 16 are not read here.
        sViewsWithIds.put(R.id.layout_result_bg, 10);
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.scan_directory, 12);
        sViewsWithIds.put(R.id.init_title, 13);
        sViewsWithIds.put(R.id.scan_title, 14);
        sViewsWithIds.put(R.id.tv_powered, 15);
        sViewsWithIds.put(R.id.iv_powered, 16);
    }

    /**
     * The bits are 0x1 resultState, 0x2 statusHidden, 0x4 secondProgress, 0x8 firstProgress, 0x10
     * scanCount, 0x20 view model replaced and 0x40 full rebind. The field is read and written only
     * under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout layoutStatus;
    /**
     * The click listener for ivIcon, built with this binding as its listener and source id 1. It
     * is attached in any pass that has 0x40 set.
     */
    @Nullable
    public final ItemClickAdapter mCallback3;

    public ActivityWifiSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: 0 to 9 for bound views plus 10 to 16 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityWifiSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the layout's binding tags: 1 ivIcon, 8 progressBar, 6 ivWifi, 2
        // ivStatus, 7 tvTitle, 9 progressBarSecond, 4 tvSubtitle and 3 tvSummary. Slot 10 is
        // matched by id.
        super(bindingComponent, root,
                (ImageView) bindings[1]
                , (ProgressBar) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.ivIcon.setTag(null);
        this.progressBar.setTag(null);
        this.ivWifi.setTag(null);
        this.ivStatus.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0, the root layout, has its tag cleared but no field keeps it. layoutStatus is slot
        // 5 and is held here because the base class does not hold it.
        this.layoutStatus = (ConstraintLayout) bindings[5];
        this.layoutStatus.setTag(null);
        this.tvTitle.setTag(null);
        this.progressBarSecond.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSummary.setTag(null);
        // Root carries this binding under R.id.dataBinding, so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // 0x40 falls inside every mask (0x61, 0x62, 0x64, 0x68, 0x70), so the first pass sets
            // every view and attaches the click listener. It also replaces the -1 initial value.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
    public final void setViewModel(@Nullable WifiSecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 lies in all five masks, so the next pass rereads every field of the new model
            // and moves each registration slot onto it. A null model registers nothing, and every
            // value falls back to its default.
            mDirtyFlags |= 0x20L;
        }
        // Property id 2 matches the id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 resultState, 1 statusHidden, 2
        // secondProgress, 3 firstProgress, 4 scanCount. Returning true makes the base class
        // schedule a rebind. Any other slot, or any fieldId other than 0, is ignored.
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
                return onChangeStatusHidden(fieldId);
            case 2:
                return onChangeSecondProgress(fieldId);
            case 3:
                return onChangeFirstProgress(fieldId);
            case 4:
                return onChangeScanCount(fieldId);
        }
        return false;
    }

    /**
     * 0x2 is the statusHidden bit, read under mask 0x62.
     */
    public final boolean onChangeStatusHidden(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is the secondProgress bit, read under mask 0x64.
     */
    public final boolean onChangeSecondProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is the firstProgress bit, read under mask 0x68.
     */
    public final boolean onChangeFirstProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 is the scanCount bit, read under mask 0x70.
     */
    public final boolean onChangeScanCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Example: only scanCount changes, to 12. Bit 0x10 matches mask 0x70 alone, so only
        // scanCount is reread. tvTitle and tvSummary get "12", and the images, visibilities and
        // progress bars are left as they are.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiSecurityViewModel viewModel = this.viewModel;
        String scanCountText = null;
        int subtitleVisibility;
        Drawable wifiDrawable;
        Drawable statusDrawable;
        int secondProgress;
        int firstProgress;
        int statusLayoutVisibility;

        // 0x7f covers bits 0x1 to 0x40. With none set, every mask below is zero and no view setter
        // runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means the result state changed, the model was replaced, or a full rebind was
            // asked for. Any of these rereads the result state and recomputes both images and both
            // visibilities.
            long resultStateFlags = dirtyFlags & 0x61L;
            // 8 hides and 0 shows. The layout stays hidden only when statusHidden is read as true.
            statusLayoutVisibility = 8;
            if (resultStateFlags != 0) {
                androidx.databinding.ObservableInt resultState = null;
                if (viewModel != null) {
                    resultState = viewModel.resultState;
                }
                // Slot 0 moves its listener to this field, or drops it when the field is null.
                updateRegistration(0, resultState);

                // a state of 0 shows the success images
                boolean success = (resultState != null ? resultState.get() : 0) == 0;
                if (resultStateFlags != 0) {
                    if (success) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Success hides both the subtitle and the summary; any other state shows them.
                subtitleVisibility = success ? 8 : 0;
                // Example: resultState 0 gives wifi_scan_1, the success icon, and both texts
                // hidden. resultState 3 gives wifi_scan_3, the danger icon, and both texts shown.
                // A null model reads as 0, which is the success case.
                int wifiRes = success ? R.mipmap.wifi_scan_1 : R.mipmap.wifi_scan_3;
                int statusRes = success ? R.mipmap.security_success_icon : R.mipmap.security_danger_icon;
                // The drawables are loaded again from the root view's context on every pass that
                // matches 0x61.
                Context context = getRoot().getContext();
                wifiDrawable = ContextCompat.getDrawable(context, wifiRes);
                statusDrawable = ContextCompat.getDrawable(getRoot().getContext(), statusRes);
            } else {
                wifiDrawable = null;
                statusDrawable = null;
                subtitleVisibility = 0;
            }
            // 0x62 means statusHidden changed, the model was replaced, or a full rebind was asked
            // for. Slot 1 then follows the current statusHidden field.
            long statusFlags = dirtyFlags & 0x62L;
            if (statusFlags != 0) {
                androidx.databinding.ObservableBoolean statusHidden = null;
                if (viewModel != null) {
                    statusHidden = viewModel.statusHidden;
                }
                updateRegistration(1, statusHidden);

                // A null view model or field reads as not hidden, so the status layout shows.
                boolean hidden = statusHidden != null ? statusHidden.get() : false;
                if (statusFlags != 0) {
                    dirtyFlags |= hidden ? 0x1000L : 0x800L;
                }
                if (!hidden) {
                    statusLayoutVisibility = 0;
                }
            } else {
                statusLayoutVisibility = 0;
            }
            // Slots 2 and 3 feed the two progress bars. A missing field or model sets its bar to
            // 0.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableInt secondProgressField = null;
                if (viewModel != null) {
                    secondProgressField = viewModel.secondProgress;
                }
                updateRegistration(2, secondProgressField);

                secondProgress = secondProgressField != null ? secondProgressField.get() : 0;
            } else {
                secondProgress = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableInt firstProgressField = null;
                if (viewModel != null) {
                    firstProgressField = viewModel.firstProgress;
                }
                updateRegistration(3, firstProgressField);

                firstProgress = firstProgressField != null ? firstProgressField.get() : 0;
            } else {
                firstProgress = 0;
            }
            // 0x70 means scanCount changed, the model was replaced, or a full rebind was asked
            // for. Slot 4 then follows the count.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableInt scanCount = null;
                if (viewModel != null) {
                    scanCount = viewModel.scanCount;
                }
                updateRegistration(4, scanCount);

                // A missing count renders as "0".
                scanCountText = String.valueOf(scanCount != null ? scanCount.get() : 0);
            }
        } else {
            // Nothing is dirty here. These defaults are never written, because every setter below
            // is gated by a mask that is zero on this path.
            wifiDrawable = null;
            statusDrawable = null;
            scanCountText = null;
            statusLayoutVisibility = 0;
            subtitleVisibility = 0;
            secondProgress = 0;
            firstProgress = 0;
        }
        // 0x40 is set only by the constructor, so the listener is attached once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivIcon.setOnClickListener(mCallback3);
        }
        // Each write repeats the mask it was read under, so a view is touched only when the values
        // it depends on were recomputed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            this.progressBar.setProgress(firstProgress);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.ivWifi.setImageDrawable(wifiDrawable);
            this.ivStatus.setImageDrawable(statusDrawable);
            // tvSummary takes this visibility here and, under 0x70, the same count text as
            // tvTitle.
            this.tvSubtitle.setVisibility(subtitleVisibility);
            this.tvSummary.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.layoutStatus.setVisibility(statusLayoutVisibility);
        }
        // Both tvTitle and tvSummary show the same count text.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, scanCountText);
            TextViewBindingAdapter.setText(this.tvSummary, scanCountText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBarSecond.setProgress(secondProgress);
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
            // Posts the string "back" through the model's resultLiveData. What happens next
            // depends on whoever observes that value.
            viewModel.resultLiveData.setValue("back");
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the same value the constructor sets, so the next pass rebinds every view and
            // attaches the click listener again.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model. Any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (variableId == 2) {
            setViewModel((WifiSecurityViewModel) variable);
            return true;
        }
        return false;
    }
}
