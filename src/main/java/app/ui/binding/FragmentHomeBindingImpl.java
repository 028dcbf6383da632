/*
 * Binds the home layout. The binding has no observed fields and no model-driven text. The first
 * pass rounds the container and list and makes the loading animation clickable. A tap reaches
 * onItemClick and sends "scan" through the current model's resultLiveData. setViewModel only
 * stores the model, which the tap reads later.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionHandler;
import app.ui.click.ItemClickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;
import app.home.HomeViewModel;

/**
 * Binds the scan status layout. Tapping the loading animation sends "scan" through the view
 * model's action event.
 */
public final class FragmentHomeBindingImpl extends FragmentHomeBinding implements ItemClickAdapter.PositionListener {
	@Nullable
	public static final SparseIntArray viewIds;
	@Nullable
	public final ItemClickAdapter clickHandler;
	/**
	 * Bit 1 means a model was set and bit 2 means first bind. The -1 set at the start of the
	 * constructor is replaced with 2 before any pass.
	 */
	public long dirtyFlags;

	static {
		// Pairs view ids with slots in the bindings array. The constructor reads slot 4 as a
		// TextView; slot 5 is mapped but not read.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.security, 4);
		viewIds.put(com.clean.cpucooler.booster.R.id.info, 5);
	}

	public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
	}

	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 3 is the container, 2 the list, 4 the text and 1 the animation, in the base class's
		// parameter order.
		super(bindingComponent, view, (FrameLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4], (LottieAnimationView) bindings[1]);
		this.dirtyFlags = -1L;
		this.container.setTag(null);
		this.recyclerView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.loadingAnimation.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Id 1 is the only listener, so onItemClick does not check sourceId.
		this.clickHandler = new ItemClickAdapter(this, 1);
		synchronized (this) {
			// Bit 2 makes the first executeBindings() pass apply the fixed view setup and attach the click
			// listener.
			this.dirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId) {
		// The model is read at tap time, so a model set after binding is still used. With no model
		// the tap is ignored.
		ActionHandler viewModel = this.mViewModel;
		if (viewModel != null) {
			viewModel.resultLiveData.setValue("scan");
		}

	}

	@Override
	protected final void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			// The flags are read and cleared under the lock, so a bit set during the pass is kept
			// for the next one.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		if ((flags & 2L) != 0L) {
			// The container gets radius 8 and the list 12.
			BindingAdapters.setCornerRadius(8, container);
			BindingAdapters.setCornerRadius(12, recyclerView);
			loadingAnimation.setOnClickListener(clickHandler);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setViewModel(@Nullable HomeViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// executeBindings() never tests bit 1, so a new model changes no view. The tap handler reads the
			// model directly.
			this.dirtyFlags |= 1L;
		}

		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		if (variableId == 2) {
			setViewModel((HomeViewModel) variable);
			return true;
		}
		return false;
	}
}
