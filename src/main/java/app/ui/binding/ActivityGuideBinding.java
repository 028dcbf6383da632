/*
 * Base binding for the guide layout. It holds the divider view and the panel model, registers no
 * observable slots, and leaves setPanelState to ActivityGuideBindingImpl, which stores the model
 * and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import panel.PanelViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
	public static final int NONE = 0;
	@NonNull
	public final View divider;
	/**
	 * ActivityGuideBindingImpl reads this when handling taps. It stays null until setPanelState assigns it.
	 */
	public PanelViewModel panelState;

	public ActivityGuideBinding(Object bindingComponent, View view, View divider) {
		super(bindingComponent, view, 0);
		this.divider = divider;
	}

	public abstract void setPanelState(@Nullable PanelViewModel panelViewModel);
}
