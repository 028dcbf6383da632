/*
 * Base binding for the speed-test screen. It stores the five views handed up by the generated
 * subclass and the SpeedModel that the subclass's setViewModel assigns and getViewModel returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.speed.SpeedModel;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding of the speed-test screen: the gauge animation, the download and upload texts and
 * the native ad frame.
 */
public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout ad;
    @NonNull
    public final LottieAnimationView progressView;
    @NonNull
    public final TextView downText;
    @NonNull
    public final View line;
    @NonNull
    public final TextView upText;

    /**
     * Stays null until setViewModel runs; a null model makes the subclass show progress 0 and null
     * texts.
     */
    protected SpeedModel mViewModel;

    public ActivitySpeedTestBinding(Object bindingComponent, View root, FrameLayout ad, LottieAnimationView progressView, TextView downText, View line, TextView upText) {
        // Reserves three observable slots, matching the subclass's slots 0 to 2 for progress,
        // upload text and download text.
        super(bindingComponent, root, 3);
        this.ad = ad;
        this.progressView = progressView;
        this.downText = downText;
        this.line = line;
        this.upText = upText;
    }

    public abstract void setViewModel(@Nullable SpeedModel viewModel);

    @Nullable
    public SpeedModel getViewModel() {
        return mViewModel;
    }
}
