/*
 * Holds the five views of the card layout as public final fields, so callers reach them without
 * lookups. A static inflate builds the concrete binding through DataBindingUtil. Subclasses map
 * the views and pass them up through the constructor, which stores each one once. The parent is
 * told there are no observed fields.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for card layouts with a title, a content area, a frame and two icons.
 */
public abstract class AdCompleteTpBinding extends ViewDataBinding {
	public static final int NONE = 0;
	@NonNull
	public final ImageView leftIcon;
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ImageView rightIcon;
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * The argument order differs from the field order. Both icons are ImageView, so swapped
	 * arguments still compile; pass title, content, frame, left icon, right icon.
	 */
	public AdCompleteTpBinding(Object bindingComponent, View view, TextView titleText, ConstraintLayout contentLayout, FrameLayout frameLayout, ImageView leftIcon, ImageView rightIcon) {
		// The 0 tells ViewDataBinding there are no local observable fields, which matches
		// AdCompleteTpBindingImpl, whose onFieldChange always reports nothing.
		super(bindingComponent, view, 0);
		this.leftIcon = leftIcon;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.frameLayout = frameLayout;
		this.rightIcon = rightIcon;
	}

    @NonNull
    public static AdCompleteTpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for R.layout.ad_complete_tp; with
        // attachToRoot false, root only supplies layout params and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.ad_complete_tp, root, attachToRoot);
    }
}
