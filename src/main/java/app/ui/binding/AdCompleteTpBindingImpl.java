/*
 * Binds the card layout by mapping its views into a 9-slot array once and passing five of them to
 * the base class. Rounded corners are applied on the first binding pass. The state is a single
 * dirty bit guarded by this object's lock. The constructor and invalidateAll set it and request a
 * rebind; executeBindings clears it and applies the radii. hasPendingBindings reports whether the
 * bit is still set, and setVariable always declines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Card binding whose views get only fixed setup. It has no model and no observed fields.
 */
public final class AdCompleteTpBindingImpl extends AdCompleteTpBinding {
	@Nullable
	public static final SparseIntArray viewIds;
	/**
	 * Read and written inside synchronized (this) blocks after construction; it holds 0 when idle
	 * and 1 when the corner setup is due.
	 */
	public long dirtyFlags;

	static {
		// Slots 4 to 8 are looked up by id. Of these, only slot 7 is read, as the frame.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.headline, 4);
		viewIds.put(R.id.body, 5);
		viewIds.put(R.id.flag, 6);
		viewIds.put(R.id.fl_tag, 7);
		viewIds.put(R.id.iv_tag, 8);
	}

	public AdCompleteTpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
	}

	private AdCompleteTpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {

		// Slot 2 goes to leftIcon and slot 1 to rightIcon. Both are ImageView, so a swap would not
		// be caught.
		super(bindingComponent, view,
				(TextView) bindings[3],
				(ConstraintLayout) bindings[0],
				(FrameLayout) bindings[7],
				(ImageView) bindings[2],
				(ImageView) bindings[1]
				);
		this.dirtyFlags = -1L;
		// Clears the tags that layout inflation left on the bound views before the binding takes
		// them over.
		this.titleText.setTag(null);
		this.contentLayout.setTag(null);
		this.leftIcon.setTag(null);
		this.rightIcon.setTag(null);
		// Stores this binding on the root so DataBindingUtil.getBinding(view) returns it later.
		view.setTag(R.id.dataBinding, this);

		synchronized (this) {
			// Bit 1 is the only bit and nothing in this class sets it again, so executeBindings() applies the
			// setup once.
			this.dirtyFlags = 1L;
		}

		// Schedules executeBindings() instead of running it now, so the corners appear on the next
		// binding pass.
		requestRebind();
	}

	@Override
	protected final void executeBindings() {
		// Copying and clearing under one lock means a concurrent invalidateAll() either is read by
		// this pass or leaves its bit set for another pass.
		long flags = 0L;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((flags & 1L) != 0L) {
			// Radii are in dp and become pixels in BindingAdapters.setCornerRadius; on a density-2
			// screen, 16 becomes 32 px.
			BindingAdapters.setCornerRadius(16, this.titleText);
			BindingAdapters.setCornerRadius(8, this.contentLayout);
			BindingAdapters.setCornerRadius(10, this.leftIcon);
			BindingAdapters.setCornerRadius(8, this.rightIcon);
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
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// There are no variables, so every id is declined and nothing changes.
		return false;
	}
}
