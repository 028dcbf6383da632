package app.popdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.k0_2;

import ab.a_2;

import bb.l_2;
import bb.s_2;

import app.ui.binding.SettingBinding;

import app.clean.ActionConsumer;

import ra.c_2;
import ra.h_2;

import viewmodel.PopupViewModel;

/**
 * Non-cancelable popup whose texts come from the static fields below.
 */
public final class PopupDialogFragment extends DialogFragment {

    /**
     * These statics are shared with PopupNotifier. shouldShowPopup fills them, and the dialog and
     * notification views read them.
     */
    public static String title = "";
    public static String message = "";
    public static String action = "";
    public static String url = "";
    public static int clbFlow;

    public final h_2 binding;
    public final k0_2 viewModel;

    /**
     * The view model is looked up lazily through the provider chain. That chain starts from this
     * fragment.
     */
    public PopupDialogFragment() {
        PopupDialogFragment$FragmentProvider ownerProducer = new PopupDialogFragment$FragmentProvider(this);
        c_2 owner = i0.b_2.j(new PopupDialogFragment$OwnerProvider(ownerProducer));
        viewModel = v0_2.c(this, s_2.a(PopupViewModel.class),
                new PopupDialogFragment$ViewModelStoreProvider(owner),
                new PopupDialogFragment$CreationExtrasProvider(owner),
                new PopupDialogFragment$ViewModelFactoryProvider(this, owner));

        // inflates the dialog layout on first access
        final class BindingInflater extends l_2 implements a_2 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object a() {
                LayoutInflater layoutInflater = PopupDialogFragment.this.getLayoutInflater();
                // No parent and no attach, so the dialog attaches the root view itself.
                return (SettingBinding) ViewDataBinding.m(layoutInflater,
                        com.clean.cpucooler.booster.R.layout.dialog_dl, null, false, null);
            }
        }
        BindingInflater bindingInflater = new BindingInflater();
        binding = new h_2<>(bindingInflater);
    }

    @Override
    public final @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps won't dismiss the dialog. It closes only when code
        // dismisses it.
        setCancelable(false);
        return ((SettingBinding) binding.getValue()).f;
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        SettingBinding binding = (SettingBinding) this.binding.getValue();
        binding.setViewModel(getViewModel());
        // Texts are pushed on every view creation, so they reflect whatever the statics held at
        // that moment.
        getViewModel().title.k(title);
        getViewModel().message.k(message);
        getViewModel().action.k(action);
        getViewModel().actionEvent.d(this, new ActionConsumer(this, 1));
    }

    public final PopupViewModel getViewModel() {
        return (PopupViewModel) viewModel.getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View decorView = null;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            // Removes the window's default background so only the layout's own background shows.
            decorView.setBackground(null);
        }
        // Done in onStart because the dialog window exists by then.
        Dialog layoutDialog = this.getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT for both width and height.
                window.setLayout(-2, -2);
            }
        }
    }
}
