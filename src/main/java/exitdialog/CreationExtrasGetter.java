/*
 * Supplies the creation extras for the view model lazy by resolving the shared lazy owner and
 * returning that owner's default extras when it offers them.
 */
package exitdialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
	public final Lazy owner;

	public CreationExtrasGetter(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		HasDefaultViewModelProviderFactory factoryOwner;
		ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
		if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		} else {
			factoryOwner = null;
		}
		CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
		// An owner without a default factory, or one that returns null extras, yields
		// CreationExtras.Empty, so the caller never gets null.
		return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
	}
}
