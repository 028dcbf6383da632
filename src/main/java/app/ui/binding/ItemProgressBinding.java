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

import adapters.TextBindingAdapter;
import app.scan.HeaderViewModel;
import app.ui.click.ItemClickAdapter;

/**
 * Binds a HeaderViewModel to a header holding a progress bar and a clickable title and image. Each
 * of nine observables has its own dirty bit, 1 through 256. Bit 512 marks a new view model and
 * 1024 marks one-time setup.
 */
public final class ItemProgressBinding extends ListHeaderBinding implements ItemClickAdapter.PositionListener {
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

    public ItemProgressBinding(@Nullable androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.s(root, 9, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ItemProgressBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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
        root.setTag(R.id.dataBinding, this);
        // These ids match the cases in onItemClick. titleText carries id 2, which sends "clean".
        // mImage carries id 1, which sends "back".
        this.mItemClick = new ItemClickAdapter(this, 2);
        this.mAlternateClick = new ItemClickAdapter(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        v();
    }

    @Override // app.ui.click.ItemClickAdapter.PositionListener
    public final void onItemClick(int position) {
        HeaderViewModel viewModel;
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
        viewModel.event.send(command);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void k() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so flags raised by t() mid-update survive to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderViewModel viewModel = this.viewModel;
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
                androidx.databinding.k_2 backgroundColorObservable = viewModel != null ? viewModel.backgroundColor : null;
                w(0, backgroundColorObservable);
                backgroundColor = backgroundColorObservable != null ? backgroundColorObservable.c : 0;
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 1538) != 0) {
                androidx.databinding.i_2 iconBackgroundObservable = viewModel != null ? viewModel.iconBackground : null;
                w(1, iconBackgroundObservable);
                iconBackground = iconBackgroundObservable != null ? (Drawable) iconBackgroundObservable.c : null;
            } else {
                iconBackground = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                androidx.databinding.k_2 progressVisibilityObservable = viewModel != null ? viewModel.progressVisibility : null;
                w(2, progressVisibilityObservable);
                progressVisibility = progressVisibilityObservable != null ? progressVisibilityObservable.c : 0;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 1544) != 0) {
                androidx.databinding.i_2 titleObservable = viewModel != null ? viewModel.title : null;
                w(3, titleObservable);
                title = titleObservable != null ? (String) titleObservable.c : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                androidx.databinding.k_2 progressObservable = viewModel != null ? viewModel.progress : null;
                w(4, progressObservable);
                progress = progressObservable != null ? progressObservable.c : 0;
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 1568) != 0) {
                androidx.databinding.i_2 subtitleObservable = viewModel != null ? viewModel.subtitle : null;
                w(5, subtitleObservable);
                subtitle = subtitleObservable != null ? (String) subtitleObservable.c : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                androidx.databinding.i_2 footerObservable = viewModel != null ? viewModel.footer : null;
                w(6, footerObservable);
                footer = footerObservable != null ? (String) footerObservable.c : null;
            } else {
                footer = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                androidx.databinding.i_2 labelObservable = viewModel != null ? viewModel.label : null;
                w(7, labelObservable);
                label = labelObservable != null ? (String) labelObservable.c : null;
            } else {
                label = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                androidx.databinding.k_2 titleVisibilityObservable = viewModel != null ? viewModel.titleVisibility : null;
                w(8, titleVisibilityObservable);
                titleVisibility = titleVisibilityObservable != null ? titleVisibilityObservable.c : 0;
            } else {
                titleVisibility = 0;
            }
        } else {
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
            bb.k_2.f(this.titleText, "view");
            this.titleText.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 1792) != 0) {
            androidx.activity.k_2.n(titleVisibility, this.titleText);
        }
        // The listeners depend on neither the model nor an observable, so only the setup bit 1024
        // reaches them.
        if ((1024 & dirtyFlags) != 0) {
            this.titleText.setOnClickListener(this.mItemClick);
            this.mImage.setOnClickListener(this.mAlternateClick);
        }
        if ((1544 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((1600 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 1538) != 0) {
            bb.k_2.f(this.mIconView, "view");
            bb.k_2.f(iconBackground, "drawable");
            this.mIconView.setBackground(iconBackground);
        }
        if ((1664 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.mTitle, label);
        }
        // One value drives the visibility of both the progress bar and the subtitle, so they show
        // and hide together.
        if ((dirtyFlags & 1540) != 0) {
            androidx.activity.k_2.n(progressVisibility, this.mProgress);
            androidx.activity.k_2.n(progressVisibility, this.mSubtitle);
        }
        if ((1552 & dirtyFlags) != 0) {
            this.mProgress.setProgress(progress);
        }
        if ((dirtyFlags & 1568) != 0) {
            TextBindingAdapter.setText(this.mSubtitle, subtitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean t(int localFieldId, int fieldId, Object observable) {
        // Each localFieldId from 0 to 8 sets bit 1 << id, e.g. id 3 (title) sets 8 and id 8 sets
        // 256. A non-zero fieldId or an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                androidx.databinding.k_2 backgroundColorObservable = (androidx.databinding.k_2) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.databinding.i_2 iconBackgroundObservable = (androidx.databinding.i_2) observable;
                return onChangeIconBackground(fieldId);
            case 2:
                androidx.databinding.k_2 progressVisibilityObservable = (androidx.databinding.k_2) observable;
                return onChangeProgressVisibility(fieldId);
            case 3:
                androidx.databinding.i_2 titleObservable = (androidx.databinding.i_2) observable;
                return onChangeTitle(fieldId);
            case 4:
                androidx.databinding.k_2 progressObservable = (androidx.databinding.k_2) observable;
                return onChangeProgress(fieldId);
            case 5:
                androidx.databinding.i_2 subtitleObservable = (androidx.databinding.i_2) observable;
                return onChangeSubtitle(fieldId);
            case 6:
                androidx.databinding.i_2 footerObservable = (androidx.databinding.i_2) observable;
                return onChangeFooter(fieldId);
            case 7:
                androidx.databinding.i_2 labelObservable = (androidx.databinding.i_2) observable;
                return onChangeLabel(fieldId);
            case 8:
                androidx.databinding.k_2 titleVisibilityObservable = (androidx.databinding.k_2) observable;
                return onChangeTitleVisibility(fieldId);
            default:
                return false;
        }
    }

    @Override // app.ui.binding.ListHeaderBinding
    public final void setViewModel(@Nullable HeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        j(2);
        v();
    }

    public final boolean onChangeIconBackground(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeProgressVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeFooter(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeLabel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeTitleVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }
}
