/*
 * Supplies the CreationExtras for a lazily created view model. Each call resolves the shared owner
 * Lazy, so the extras, factory and store providers in this package all describe the same owner.
 */
package app.popdialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default creation extras. When the owner lacks
 * HasDefaultViewModelProviderFactory or returns null extras, it falls back to CreationExtras.Empty.INSTANCE.
 */
public final class PopupDialogExtrasProvider extends Lambda implements Function0 {

    public final Lazy ownerHolder;

    public PopupDialogExtrasProvider(Lazy ownerHolder) {
        super(0);
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy, so the owner is created on the first call here if no other
        // provider has resolved it yet. An owner that is not a ViewModelStoreOwner throws
        // ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerHolder.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras;
        if (factoryOwner != null) {
            CreationExtras defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                extras = defaultExtras;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }

        extras = null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
