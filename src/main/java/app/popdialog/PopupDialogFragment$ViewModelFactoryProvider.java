package app.popdialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ab.a_2;
import bb.l_2;

import ra.c_2;

/**
 * Prefers the owner's default ViewModelProvider.Factory. When the owner doesn't implement
 * HasDefaultViewModelProviderFactory or returns null, it falls back to the fragment's own default
 * factory. So a factory is always returned as long as the fragment supplies one.
 */
public final class PopupDialogFragment$ViewModelFactoryProvider extends l_2 implements a_2 {

    public final Fragment fragment;
    public final c_2 ownerHolder;

    public PopupDialogFragment$ViewModelFactoryProvider(Fragment fragment, c_2 ownerHolder) {
        super(0);
        this.fragment = fragment;
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = v0_2.a(this.ownerHolder);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            ViewModelProvider.Factory defaultFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultFactory != null) {
                factory = defaultFactory;
                if (factory == null) {
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                }
                return factory;
            }
        }

        factory = null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
