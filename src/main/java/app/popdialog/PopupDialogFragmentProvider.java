/*
 * Holds a fragment and returns that same fragment on every call. PopupDialogOwnerProvider wraps it
 * and types the result as a ViewModelStoreOwner.
 */
package app.popdialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies this fragment itself, which serves as the view model store owner.
 */
public final class PopupDialogFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public PopupDialogFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
