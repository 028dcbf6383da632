/*
 * Sets up the guide screen once. The first pass rounds the logo and the start text and attaches
 * three tap listeners. Each listener carries a number that onItemClick maps to a result string,
 * sent through the panel model read at tap time. No observables are registered, so onFieldChange
 * never marks anything, and setPanelState only stores the model.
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

import app.base.ActionHandler;
import app.ui.click.ItemClickAdapter;
import com.clean.cpucooler.booster.R;
import panel.PanelViewModel;

/**
 * Menu panel binding. Taps on the three texts send "privacy_policy", "terms_of_service" or "start"
 * through the panel model.
 */
public final class ActivityGuideBindingImpl extends ActivityGuideBinding implements ItemClickAdapter.PositionListener {
	@Nullable
	public static final SparseIntArray viewIds;
	@NonNull
	public final ImageView logo;
	@Nullable
	public final ItemClickAdapter termsHandler;
	@Nullable
	public final ItemClickAdapter startHandler;
	@Nullable
	public final ItemClickAdapter privacyHandler;
	@NonNull
	public final TextView privacyText;
	@NonNull
	public final TextView termsText;
	@NonNull
	public final TextView startText;
	/**
	 * Bit 1 marks a new panel model and bit 2 the one-time setup. The -1 set in the constructor is
	 * replaced by 2 before the first pass.
	 */
	public long dirtyFlags;


	static {
		viewIds = new SparseIntArray();
		// Only slot 5, the divider, is looked up by id.
		viewIds.put(R.id.line, 5);
	}

	public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
	}

	private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// bindings[5] is the divider looked up by id, handed to the base class.
		super(bindingComponent, view,
				(View) bindings[5]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		this.logo = (ImageView) bindings[1];
		this.logo.setTag(null);
		this.privacyText = (TextView) bindings[2];
		this.privacyText.setTag(null);
		this.termsText = (TextView) bindings[3];
		this.termsText.setTag(null);
		this.startText = (TextView) bindings[4];
		this.startText.setTag(null);
		// Stores this binding on the root under the dataBinding id.
		view.setTag(R.id.dataBinding, this);
		// The second argument comes back as the id in onItemClick, so 1, 2 and 3 must match its
		// cases.
		this.termsHandler = new ItemClickAdapter(this, 2);
		this.startHandler = new ItemClickAdapter(this, 3);
		this.privacyHandler = new ItemClickAdapter(this, 1);

		synchronized (this) {
			// Bit 2 triggers the one-time setup and listener wiring in executeBindings().
			this.dirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public final void onItemClick(int id) {
		// PanelViewModel is assignable to ActionHandler, which supplies resultLiveData.
		ActionHandler viewModel;
		// A tap with no panel model, or with an unknown id, does nothing.
		switch (id) {
			case 1:
				viewModel = this.panelState;
				if (viewModel != null) {
					// setValue must run on the main thread, where click listeners are called.
					viewModel.resultLiveData.setValue("privacy_policy");
				}

				break;
			case 2:
				viewModel = this.panelState;
				if (viewModel != null) {
					viewModel.resultLiveData.setValue("terms_of_service");
				}

				break;

			case 3:
				viewModel = this.panelState;
				if (viewModel != null) {
					viewModel.resultLiveData.setValue("start");
				}
				break;
		}

	}

	@Override
	protected final void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			// Copied and cleared under the lock, so bits set meanwhile wait for the next pass.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		if ((flags & 2L) != 0L) {
			// Runs only on the first pass or after invalidateAll. Corner radii and listeners are
			// not set again when the model changes.
			BindingAdapters.setCornerRadius(16, logo);
			privacyText.setOnClickListener(privacyHandler);
			termsText.setOnClickListener(termsHandler);
			BindingAdapters.setCornerRadius(25, startText);
			startText.setOnClickListener(startHandler);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True until the first pass clears bit 2, and again after setPanelState sets bit 1
			// until the next pass clears it.
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because with no slots registered there is nothing to mark.
		return false;
	}

	@Override
	public final void setPanelState(@Nullable PanelViewModel panelViewModel) {
		this.panelState = panelViewModel;
		synchronized (this) {
			// executeBindings() never tests bit 1, so a new model is only read when a tap arrives.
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
		// Assigns 2 and drops bit 1, so the next pass repeats the setup.
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// Only id 2 is accepted. A value that is not a PanelViewModel throws ClassCastException.
		if (variableId == 2) {
			setPanelState((PanelViewModel) variable);
			return true;
		}
		return false;
	}
}
