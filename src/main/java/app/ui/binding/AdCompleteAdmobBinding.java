/*
 * Declares the native ad layout binding. Four ad views are passed in by the subclass and kept as
 * final fields, and inflate builds the binding from the ad_complete_admob layout.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base for the native ad layout. It holds the four ad views that AdCompleteAdmobBindingImpl passes in from
 * its mapped views.
 */
public abstract class AdCompleteAdmobBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final TextView actionText;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MediaView mediaView;

    /**
     * The parameters are the action text, ad view, icon and media view, and the subclass passes
     * mapped slots 3, 0, 2 and 1 for them.
     */
    public AdCompleteAdmobBinding(Object root, View view, TextView actionText, NativeAdView adView, ImageView icon, MediaView mediaView) {
        // 0 fits AdCompleteAdmobBindingImpl, whose onFieldChange never accepts a change.
        super(root, view, 0);
        this.actionText = actionText;
        this.adView = adView;
        this.icon = icon;
        this.mediaView = mediaView;
    }

    @NonNull
    public static AdCompleteAdmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to DataBindingUtil. With attachToRoot false, root only
        // supplies layout parameters, and the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.ad_complete_admob, root, attachToRoot);
    }
}
