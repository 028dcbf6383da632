/*
 * Abstract base for the home screen binding. It holds the container, list, text and animation
 * views and the HomeViewModel set through setViewModel. A static inflate creates the binding from
 * R.layout.fragment_home.
 */
package app.ui.binding;

import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.home.HomeViewModel;

/**
 * Base for the list screen bound to a HomeViewModel. It holds the ad slot, the list, the cancel
 * text and the empty-state animation.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    /**
     * Protected so the subclass's setViewModel can write it. getViewModel returns whatever was set
     * last, possibly null.
     */
    protected HomeViewModel mViewModel;

    public FragmentHomeBinding(Object bindingComponent, View root, FrameLayout container, RecyclerView recyclerView, TextView emptyText, LottieAnimationView loadingAnimation) {
        // Zero observable slots, so there are no field changes for the subclass to react to.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.loadingAnimation = loadingAnimation;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
    }
}
