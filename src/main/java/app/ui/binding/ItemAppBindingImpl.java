/*
 * Binding for an app list row whose layout binds no expressions. The constructor maps the icon,
 * name, select and size views by id into slots 1 to 4 and passes them to the base class. Flag
 * handling only tracks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/**
 * List row binding with no bound expressions. Its views are only exposed for other code to set
 * directly.
 */
public final class ItemAppBindingImpl extends ItemAppBinding {
	@Nullable
	public static final SparseIntArray viewIds;
	/**
	 * Starts at -1, is set to 1 by the constructor, and is cleared by executeBindings.
	 */
	public long dirtyFlags;

	static {
		// These slot numbers must match the constructor's casts: icon 1, name 2, select 3, size 4.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.icon, 1);
		viewIds.put(com.clean.cpucooler.booster.R.id.name, 2);
		viewIds.put(com.clean.cpucooler.booster.R.id.select, 3);
		viewIds.put(com.clean.cpucooler.booster.R.id.size, 4);
	}

	public ItemAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
	}

	private ItemAppBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Casts follow the base order icon, select, name, size, so slot 3 comes before slot 2.
		super(view,
				(ImageView) bindings[1],
				(ImageView) bindings[3],
				(TextView) bindings[2],
				(TextView) bindings[4],
				bindingComponent);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);

		synchronized (this) {
			// Marks one pending pass so hasPendingBindings reports true until it runs.
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

	/**
	 * There is nothing to apply, so a pass only clears the flags.
	 */
	@Override
	protected final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
