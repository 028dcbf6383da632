/*
 * Returns the view model store of the shared lazy owner. The view model created through it lives
 * in that store, which in ExitDialogFragment belongs to the fragment itself.
 */
package exitdialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
	public final Lazy owner;

	public ViewModelStoreGetter(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
		return viewModelStore;
	}
}
