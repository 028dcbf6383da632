/*
 * Invokes the given provider and casts its result to ViewModelStoreOwner; ExitDialogFragment wraps
 * this in a lazy, so the owner is resolved once.
 */
package exitdialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
	public final Function0 fragmentProvider;

	public OwnerProvider(FragmentProvider fragmentProvider) {
		super(0);
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.fragmentProvider.invoke();
	}
}
