/*
 * Binds the native ad layout and gives its four ad views a corner radius on the first pass. The
 * constructor maps the views, clears their tags, stores the binding on the root and sets bit 0x1.
 * executeBindings clears that bit and applies the radii. Nothing is observed and no variable is
 * accepted, so only invalidateAll sets the bit again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Only dirty bit 0x1 is used. onFieldChange always returns false, so no observable change raises it again.
 */
public final class AdCompleteAdmobBindingImpl extends AdCompleteAdmobBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Guarded by synchronized (this). The -1 lasts only until the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        // headline, body and flag are found by id and fill slots 4 to 6.
        VIEWS_WITH_IDS.put(R.id.headline, 4);
        VIEWS_WITH_IDS.put(R.id.body, 5);
        VIEWS_WITH_IDS.put(R.id.flag, 6);
    }

    public AdCompleteAdmobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest index, 6, in VIEWS_WITH_IDS. Indices 4 to 6 are not cast
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and shared by the super call.
    private AdCompleteAdmobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from binding tags: 0 is the NativeAdView root, 1 the media view, 2 the icon
        // and 3 the action text.
        super(bindingComponent, root,
                (TextView) bindings[3],
                (NativeAdView) bindings[0],
                (ImageView) bindings[2],
                (MediaView) bindings[1]);
        this.actionText.setTag(null);
        this.adView.setTag(null);
        this.icon.setTag(null);
        this.mediaView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Read and clear under the lock, so a bit set afterwards is left for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the first pass only.
        if ((flags & 1L) != 0) {
            BindingAdapters.setCornerRadius(16, this.actionText);
            BindingAdapters.setCornerRadius(8, this.adView);
            BindingAdapters.setCornerRadius(10, this.icon);
            BindingAdapters.setCornerRadius(8, this.mediaView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * There are no observable fields, so a change is never accepted.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any pending bit is replaced by 1, so the next pass applies all four radii again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }
}
