package app.popdialog;

import androidx.lifecycle.ViewModelStoreOwner;

import ab.a_2;
import bb.l_2;

public final class PopupDialogFragment$OwnerProvider extends l_2 implements a_2 {

    public final a_2 provider;

    public PopupDialogFragment$OwnerProvider(PopupDialogFragment$FragmentProvider fragmentProducer) {
        super(0);
        this.provider = fragmentProducer;
    }

    @Override
    public final Object a() {
        // A ClassCastException is thrown here if the provided object is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.a();
    }
}
