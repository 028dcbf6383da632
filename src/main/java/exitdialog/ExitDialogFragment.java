/*
 * Shows a non-cancelable hint dialog whose texts come from its constructor and whose buttons
 * report back through PopupViewModel. The view model is scoped to this fragment: FragmentProvider
 * and OwnerProvider yield the fragment, and the store, extras and factory getters all read that
 * one lazy owner. onViewCreated copies the title and texts into the view model and observes its
 * result; ResultObserver then runs the chosen action and dismisses the dialog.
 */
package exitdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding.DialogHintBinding;

import util.AppUtils;
import com.clean.cpucooler.booster.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import popup.PopupViewModel;

public final class ExitDialogFragment extends DialogFragment {

	/**
	 * onCreate treats a null value here as the sign of a recreated dialog.
	 */
	public final String primaryText;
	public final String secondaryText;
	public final Function0<Unit> settingAction;
	public final Function0<Unit> cancelAction;
	public final String title;
	public final ViewModelLazy viewModelLazy;
	public final Lazy binding;

	/**
	 * Only the cancel action and the title are checked for null; the texts and the setting action
	 * are stored as given.
	 */
	public ExitDialogFragment(String primaryText, String secondaryText, Function0<Unit> settingAction, Function0<Unit> cancelBlock, String title) {
		Intrinsics.checkNotNullParameter(cancelBlock, "cancelBlock");
		Intrinsics.checkNotNullParameter(title, "title");
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.settingAction = settingAction;
		this.cancelAction = cancelBlock;
		this.title = title;
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		Lazy owner = LazyKt.lazy(new OwnerProvider(fragmentProvider));
		this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new FactoryGetter(this, owner));
		final class BindingInitializer extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				LayoutInflater layoutInflater = ExitDialogFragment.this.getLayoutInflater();
				return DataBindingUtil.inflate(layoutInflater, R.layout.dialog_hint, null,
						false);
			}

			public BindingInitializer() {
				super(0);
			}
		}
		// Inflated on first use with no parent and without attaching, so onCreateView can return
		// its root as the dialog content.
		this.binding = LazyKt.lazy(new BindingInitializer());
	}

	public final PopupViewModel getViewModel() {
		// The first call creates or fetches the view model from the fragment's store; later calls
		// return the cached instance.
		return (PopupViewModel) this.viewModelLazy.getValue();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// A dialog that Android restored has lost its texts and actions, so it closes at once.
		if (bundle != null && this.primaryText == null) {
			dismiss();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// With cancelling off, back presses and outside taps leave the dialog open, so only a
		// button result through the view model dismisses it.
		setCancelable(false);
		View root = ((DialogHintBinding) this.binding.getValue()).getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		((DialogHintBinding) this.binding.getValue()).setViewModel(getViewModel());
		getViewModel().titleText.set(this.title);
		getViewModel().primaryText.set(this.primaryText);
		getViewModel().secondaryText.set(this.secondaryText);
		// The fragment is the observer's lifecycle owner, and kind 0 picks the exit dialog branch
		// of ResultObserver.
		getViewModel().resultLiveData.observe(this, new ResultObserver(this, 0));
	}

	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		Window window;
		View decorView;
		if (dialog != null && (window = dialog.getWindow()) != null) {
			decorView = window.getDecorView();
		} else {
			decorView = null;
		}
		if (decorView != null) {
			// Removes the window's own background, so only the inflated layout's background shows.
			decorView.setBackground(null);
		}
		Dialog layoutDialog = getDialog();
		if (layoutDialog != null) {
			Window layoutWindow = layoutDialog.getWindow();
			if (layoutWindow != null) {
				// Sets full width with height from the content; the dialog or its window can be
				// null, hence the checks.
				layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}

	// Kotlin callers leave out the last two arguments, or the title alone.
	public ExitDialogFragment(String primaryText, String secondaryText, Function0 settingAction) {
		// 24 sets bits 8 and 16, so both the cancel action and the title take their defaults.
		this(primaryText, secondaryText, settingAction, null, 24);
	}

	public ExitDialogFragment(String primaryText, String secondaryText, Function0 settingAction, Function0 cancelBlock) {
		this(primaryText, secondaryText, settingAction, cancelBlock, 16);
	}

	// Android recreates a dialog through this one; a recreated dialog has no texts and no actions.
	public ExitDialogFragment() {
		// Null texts plus 24 give a no-op setting action, a no-op cancel action and the default
		// title.
		this(null, null, EmptyAction.INSTANCE, null, 24);
	}

	// bit 8 selects the default cancel action, bit 16 the default title
	public ExitDialogFragment(String primaryText, String secondaryText, Function0 settingAction, Function0 cancelBlock, int defaults) {
		// For example, with 16: 16 & 8 is 0, so cancelBlock is kept, and 16 & 16 is non-zero, so
		// the exit_page string becomes the title.
		this(primaryText, secondaryText, settingAction, (defaults & 8) != 0 ? EmptyAction.INSTANCE : cancelBlock, (defaults & 16) != 0 ? AppUtils.getString(R.string.exit_page, "boost.getString(R.string.exit_page)") : null);
	}
}
