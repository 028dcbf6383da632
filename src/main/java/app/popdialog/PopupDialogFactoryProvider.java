/*
 * Supplies the ViewModelProvider.Factory for the same lazily resolved owner as the extras and
 * store providers, with the fragment kept as a second source. The result is read on each call and
 * is not cached here.
 */
package app.popdialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's default ViewModelProvider.Factory. When the owner doesn't implement
 * HasDefaultViewModelProviderFactory or returns null, it falls back to the fragment's own default
 * factory. So a factory is always returned as long as the fragment supplies one.
 */
public final class PopupDialogFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerHolder;

    public PopupDialogFactoryProvider(Fragment fragment, Lazy ownerHolder) {
        super(0);
        this.fragment = fragment;
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object invoke() {
        // The owner comes from the shared Lazy, so this provider and the store provider see the
        // same instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerHolder.getValue();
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
            // This branch is taken for an owner that only implements ViewModelStoreOwner, for
            // example, since it has no default factory to offer.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
