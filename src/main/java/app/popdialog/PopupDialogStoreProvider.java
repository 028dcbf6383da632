/*
 * Resolves the shared owner Lazy and returns its ViewModelStore on each call. Because the extras
 * and factory providers read the same Lazy, all three work from one owner.
 */
package app.popdialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the resolved owner's ViewModelStore, so the view model is kept and cleared together
 * with that store.
 */
public final class PopupDialogStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerHolder;

    public PopupDialogStoreProvider(Lazy ownerHolder) {
        super(0);
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerHolder.getValue();
        // A null owner from the Lazy throws NullPointerException here.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
