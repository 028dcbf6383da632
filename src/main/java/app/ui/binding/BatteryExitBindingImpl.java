/*
 * Binds a footer of two texts inside a frame. The constructor maps four views with no id map,
 * keeps the frame and footer itself and hands the texts to the base. A single dirty bit, set by
 * the constructor and invalidateAll under this object's lock, makes executeBindings round the
 * texts at 22 dp and the footer at 16 dp. hasPendingBindings reads that bit, and setVariable
 * accepts nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Footer with two texts inside a frame. It gets only fixed setup and has no model.
 */
public final class BatteryExitBindingImpl extends BatteryExitBinding {
	@NonNull
	public final ConstraintLayout footer;

	@NonNull
	public final FrameLayout frame;

	/**
	 * Guarded by this object's lock; 0 means nothing to apply and 1 means the corner setup is due.
	 */
	public long dirtyFlags;

	public BatteryExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
	}

	/**
	 * Slot 0 is the frame, 1 the footer layout, 2 the left text and 3 the right text.
	 */
	private BatteryExitBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view,
				(TextView) bindings[2],
				(TextView) bindings[3]
		);
		this.dirtyFlags = -1L;
		this.leftText.setTag(null);
		// frame and footer are assigned after super() because they belong to this class, not to
		// BatteryExitBinding.
		this.frame = (FrameLayout) bindings[0];
		this.frame.setTag(null);
		this.footer = (ConstraintLayout) bindings[1];
		this.footer.setTag(null);
		this.rightText.setTag(null);
		// Registers this binding on the root so DataBindingUtil.getBinding(view) finds it.
		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 1 is the only bit and is set only here, so the setup in executeBindings() runs once.
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	protected final void executeBindings() {
		long flags = 0L;
		// Reading and clearing in one lock means a later invalidateAll() leaves 1 behind and
		// another pass follows.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((flags & 1L) != 0L) {
			BindingAdapters.setCornerRadius(22, leftText);
			BindingAdapters.setCornerRadius(16, this.footer);
			BindingAdapters.setCornerRadius(22, rightText);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observable fields, so no change is ever reported.
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		// Resetting to 1 reapplies all three radii on the next pass; repeated calls before that
		// pass just leave the bit set.
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		return false;
	}
}
