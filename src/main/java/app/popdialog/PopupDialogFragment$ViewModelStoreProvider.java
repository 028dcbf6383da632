package app.popdialog;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ab.a_2;
import bb.l_2;

import ra.c_2;

/**
 * Supplies the resolved owner's ViewModelStore, so the view model is kept and cleared together
 * with that store.
 */
public final class PopupDialogFragment$ViewModelStoreProvider extends l_2 implements a_2 {

    public final c_2 ownerHolder;

    public PopupDialogFragment$ViewModelStoreProvider(c_2 ownerHolder) {
        super(0);
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = v0_2.a(this.ownerHolder);
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
