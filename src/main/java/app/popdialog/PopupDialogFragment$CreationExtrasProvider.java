package app.popdialog;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ab.a_2;
import bb.l_2;

import ra.c_2;

/**
 * Uses the owner's default creation extras. When the owner lacks
 * HasDefaultViewModelProviderFactory or returns null extras, it falls back to y0.a_2.a_3.b.
 */
public final class PopupDialogFragment$CreationExtrasProvider extends l_2 implements a_2 {

    public final c_2 ownerHolder;

    public PopupDialogFragment$CreationExtrasProvider(c_2 ownerHolder) {
        super(0);
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = v0_2.a(this.ownerHolder);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        y0.a_2 extras;
        if (factoryOwner != null) {
            y0.a_2 defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                extras = defaultExtras;
                return extras == null ? y0.a_2.a_3.b : extras;
            }
        }

        extras = null;
        return extras == null ? y0.a_2.a_3.b : extras;
    }
}
