package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.home.ListViewModel;

/**
 * Base for the list screen bound to a ListViewModel. It holds the ad slot, the list, the cancel
 * text and the empty-state animation.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final LottieAnimationView listEmpty;
    public ListViewModel viewModel;

    public ListBaseBinding(Object root, View view, FrameLayout adLayout, RecyclerView recyclerView, TextView cancel, LottieAnimationView listEmpty) {
        super(view, 0, root);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.cancel = cancel;
        this.listEmpty = listEmpty;
    }

    public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
