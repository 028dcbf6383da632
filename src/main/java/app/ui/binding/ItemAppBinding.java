/*
 * Abstract base for a list row exposing two icons and two labels for other code to fill directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppBinding extends ViewDataBinding {
	public static final int NONE = 0;
	@NonNull
	public final ImageView leftIcon;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final ImageView selectIcon;
	@NonNull
	public final TextView sizeText;

	/**
	 * Both icons are ImageView and both labels are TextView, so swapped arguments still compile.
	 * Keep this order.
	 */
	public ItemAppBinding(View view, ImageView icon, ImageView select, TextView name, TextView size, Object bindingComponent) {
		// Zero observable slots, since the row binds no expressions.
		super(bindingComponent, view, 0);
		this.leftIcon = icon;
		this.nameText = name;
		this.selectIcon = select;
		this.sizeText = size;
	}
}
