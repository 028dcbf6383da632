/*
 * Chooses the view model factory: the owner's default factory when the owner provides a non-null
 * one, otherwise the default factory of the fragment this getter was built with.
 */
package exitdialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	public final Lazy owner;

	public FactoryGetter(Fragment fragment, Lazy owner) {
		super(0);
		this.fragment = fragment;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		ViewModelProvider.Factory ownerFactory;
		HasDefaultViewModelProviderFactory factoryOwner;
		ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
		if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		} else {
			factoryOwner = null;
		}
		ViewModelProvider.Factory factory = null;
		if (!(factoryOwner == null || (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null)) {
			factory = ownerFactory;
		}
		if (factory == null) {
			// In ExitDialogFragment the owner is the fragment itself, so both paths read that same
			// fragment's default factory.
			factory = this.fragment.getDefaultViewModelProviderFactory();
		}
		// Fails with an exception, rather than returning null, if neither source yields a factory.
		Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
		return factory;
	}
}
