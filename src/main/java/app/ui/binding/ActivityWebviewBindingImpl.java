/*
 * Binds the web view screen. The frame is found by its binding tag and the WebView by its id, and
 * both are exposed through the base class. Setting the web model or invalidating only marks the
 * binding dirty and schedules a pass. That pass clears the flags and writes no view, so
 * hasPendingBindings is true only until the next frame.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

import com.clean.cpucooler.booster.R;

/**
 * Binding of layout/activity_webview: the frame root and its WebView. The web model has no
 * expressions in the layout, so it is only kept.
 */
public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the WebView, found by R.id.web_view. Slot 0 is the frame root, found by its
        // tag.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    private long mDirtyFlags = -1L;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (WebView) bindings[1]);
        // Only the frame has a binding tag to clear; the WebView was matched by id.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit and 0x1 the web model bit. executeBindings clears both
            // without reading either.
            this.mDirtyFlags = 0x2L;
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
        if (variableId == 2) {
            setWebModel((WebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setWebModel(@Nullable WebViewModel webModel) {
        this.webModel = webModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
