/*
 * Holds the divider view that ItemBoptimizeBindingImpl passes in from slot 4. No observable slots
 * are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that expose a single divider view passed in by the subclass.
 */
public abstract class ItemBoptimizeBinding extends ViewDataBinding {

	@NonNull
	public final View divider;

	public ItemBoptimizeBinding(Object bindingComponent, View view, View divider) {
		super(bindingComponent, view, 0);
		this.divider = divider;
	}
}
