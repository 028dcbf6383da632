/*
 * Stores the two text views handed in by a concrete binding as public final fields, with an
 * observable count of 0 passed to the parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with two text views. The subclass passes both in, left first.
 */
public abstract class BatteryExitBinding extends ViewDataBinding {

	@NonNull
	public final TextView leftText;
	@NonNull
	public final TextView rightText;

	public BatteryExitBinding(Object bindingComponent, View view, TextView leftText, TextView rightText) {
		super(bindingComponent, view, 0);
		this.leftText = leftText;
		this.rightText = rightText;
	}
}
