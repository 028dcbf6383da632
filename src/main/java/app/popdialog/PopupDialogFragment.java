/*
 * Shows a non-cancelable popup whose title, message and action come from static fields that
 * PopupNotifier.shouldShowPopup fills from stored JSON. The layout binding and a PopupViewModel
 * are both created lazily. onCreateView inflates the binding, onViewCreated hands the view model
 * to it and copies the static texts in, and onStart strips the window background and sizes the
 * window to its content. Because the texts are static, every instance shows whatever was written
 * last.
 */
package app.popdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.DialogDlBinding;

import app.clean.ActionConsumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import popup.PopupViewModel;

public final class PopupDialogFragment extends DialogFragment {

    /**
     * PopupNotifier also reads these fields into its notification views, and each keeps its empty
     * default until shouldShowPopup assigns it.
     */
    public static String title = "";
    public static String message = "";
    public static String action = "";
    public static String url = "";
    public static int clbFlow;

    public final Lazy binding;
    public final Lazy viewModel;

    public PopupDialogFragment() {
        PopupDialogFragmentProvider ownerProducer = new PopupDialogFragmentProvider(this);
        // The owner is computed once, without locking (LazyThreadSafetyMode.NONE), and the same
        // Lazy is handed to the store, extras and factory providers, so all three see one owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PopupDialogOwnerProvider(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupViewModel.class),
                new PopupDialogStoreProvider(owner),
                new PopupDialogExtrasProvider(owner),
                new PopupDialogFactoryProvider(this, owner));

        // inflates the dialog layout on first access
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater layoutInflater = PopupDialogFragment.this.getLayoutInflater();
                // A null parent with attach set to false gives an unattached binding. Its root
                // becomes the fragment's view when onCreateView returns it.
                return (DialogDlBinding) DataBindingUtil.inflate(layoutInflater,
                        com.clean.cpucooler.booster.R.layout.dialog_dl, null, false);
            }
        }
        BindingInflater bindingInflater = new BindingInflater();
        binding = LazyKt.lazy(bindingInflater);
    }

    @Override
    public final @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // Back presses and touches outside the dialog will not dismiss it.
        setCancelable(false);
        return ((DialogDlBinding) binding.getValue()).getRoot();
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DialogDlBinding binding = (DialogDlBinding) this.binding.getValue();
        binding.setViewModel(getViewModel());
        getViewModel().title.set(title);
        getViewModel().message.set(message);
        getViewModel().action.set(action);
        // The fragment itself, not its view lifecycle, is the lifecycle owner of this observer.
        getViewModel().resultLiveData.observe(this, new ActionConsumer(this, 1));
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
            // With the window background removed, only the layout's own drawing stays visible.
            decorView.setBackground(null);
        }
        Dialog layoutDialog = this.getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // This runs after super.onStart, so the dialog window exists. Wrap-content on both
                // axes sizes the window to the inflated layout.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
