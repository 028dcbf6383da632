/*
 * Base binding for the clean layout. It reserves seven observable slots for
 * ActivityCleanBindingImpl, keeps the animation view that subclass passes in, and leaves
 * setViewModel abstract so the subclass stores the model and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.clean.CleanModel;

/**
 * Base for a layout holding one Lottie animation, bound to a CleanModel through setViewModel.
 */
public abstract class ActivityCleanBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final LottieAnimationView animation;
    public  CleanModel viewModel;

    public ActivityCleanBinding(Object root, View view, LottieAnimationView animation) {
        super(root, view, 7);
        this.animation = animation;
    }

    public abstract void setViewModel(@Nullable CleanModel cleanModel);
}
