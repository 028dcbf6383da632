/*
 * Turns a fragment supplier into an owner supplier. Every call runs the wrapped provider afresh
 * and returns its result as a ViewModelStoreOwner, with no caching at this level.
 */
package app.popdialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupDialogOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public PopupDialogOwnerProvider(PopupDialogFragmentProvider fragmentProducer) {
        super(0);
        this.provider = fragmentProducer;
    }

    @Override
    public final Object invoke() {
        // A ClassCastException is thrown here if the provided object is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
