/*
 * Binding for a header layout. It maps five views, keeps the frame, the container and the divider,
 * and on the first pass rounds the container's corners. There is no model and no observed field,
 * so the only later work comes from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * Header with a frame, a container and a divider. It gets only fixed setup and has no model.
 */
public final class ItemBoptimizeBindingImpl extends ItemBoptimizeBinding {
	@Nullable
	public static final SparseIntArray viewIds;

	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final LinearLayoutCompat container;

	/**
	 * Starts at -1 in the constructor and is then set to 1 before any pass.
	 */
	public long dirtyFlags;

	static {
		// Slots 2 to 4 are looked up by id. Only slot 4 is read, as the divider.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.title, 2);
		viewIds.put(com.clean.cpucooler.booster.R.id.state, 3);
		viewIds.put(com.clean.cpucooler.booster.R.id.line, 4);
	}

	public ItemBoptimizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
	}

	private ItemBoptimizeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {

		// Slot 4, R.id.line, becomes the divider.
		super(bindingComponent, view,
				(View) bindings[4]);
		this.dirtyFlags = -1L;
		this.frame = (FrameLayout) bindings[0];
		// Clears the tag by which mapBindings found the view.
		this.frame.setTag(null);
		this.container = (LinearLayoutCompat) bindings[1];
		this.container.setTag(null);
		view.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);

		synchronized (this) {
			// Only bit 1 is used, and it is set once here, so executeBindings() applies the container setup on
			// the first pass only.
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	protected final void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((flags & 1L) != 0L) {
			// Rounds the container with radius 12.
			BindingAdapters.setCornerRadius(12, container);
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
		return false;
	}
}
