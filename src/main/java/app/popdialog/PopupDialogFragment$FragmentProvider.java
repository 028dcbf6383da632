package app.popdialog;

import androidx.fragment.app.Fragment;

import ab.a_2;
import bb.l_2;

/**
 * Supplies this fragment itself, which serves as the view model store owner.
 */
public final class PopupDialogFragment$FragmentProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public PopupDialogFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return this.fragment;
    }
}
