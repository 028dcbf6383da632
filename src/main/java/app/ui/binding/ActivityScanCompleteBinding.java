/*
 * Declares the views and view-model slot of the scan-complete layout, which a generated subclass
 * fills in and binds. The constructor stores the six views passed up by the subclass. The subclass
 * assigns mViewModel through setListViewModel. inflate builds the concrete binding from the layout
 * resource through DataBindingUtil.
 */
package app.ui.binding;

import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import scanresult.AppSelection;

public abstract class ActivityScanCompleteBinding extends ViewDataBinding {
    public static final int sFlagNone = 0;
    @NonNull
    public final TextView mEmpty;
    @NonNull
    public final TextView mFooter;
    @NonNull
    public final TextView mHeader;
    @NonNull
    public final RecyclerView mList;
    @NonNull
    public final ProgressBar mLoading;
    @NonNull
    public final FrameLayout mRoot;
    /**
     * Stays null until setListViewModel runs; the subclass reads it on every bind and every click.
     */
    public AppSelection mViewModel;

    public abstract void setListViewModel(@Nullable AppSelection listViewModel);

    /**
     * The argument order differs from the field order. The first TextView becomes mEmpty and the
     * second mHeader. The third, after the ProgressBar, becomes mFooter.
     */
    public ActivityScanCompleteBinding(Object bindingComponent, View root, FrameLayout rootFrame, RecyclerView list, TextView empty, TextView header, ProgressBar loading, TextView footer) {
        // 9 is passed up as a fixed count. Subclasses must keep their local field ids within it.
        super(bindingComponent, root, 9);
        this.mRoot = rootFrame;
        this.mList = list;
        this.mEmpty = empty;
        this.mHeader = header;
        this.mLoading = loading;
        this.mFooter = footer;
    }

    @NonNull
    public static ActivityScanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns an unattached root, so the caller must
        // add binding.getRoot() to a window or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_scan_complete, null, false);
    }
}
