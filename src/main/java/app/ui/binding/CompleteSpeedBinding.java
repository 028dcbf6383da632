/*
 * Exposes the frame and title views of the bound layout together with the view model. The concrete
 * subclass supplies these views from its mapped slots and implements setViewModel() to store the
 * model and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.complete.ScreenViewModel;

/**
 * Base binding holding the frame and title views and the view model that subclasses bind from.
 */
public abstract class CompleteSpeedBinding extends ViewDataBinding {
   public static final int layoutVersion = 0;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final TextView title;
   /**
    * Stays null until setViewModel() runs; the subclass reads it on every binding pass and every
    * click.
    */
   public ScreenViewModel viewModel;

   public CompleteSpeedBinding(Object bindingComponent, View root, FrameLayout frame, TextView title) {
      // There are 3 observable slots, matching ids 0 to 2 registered by CompleteSpeedBindingImpl.
      super(bindingComponent, root, 3);
      this.frame = frame;
      this.title = title;
   }

   public abstract void setViewModel(@Nullable ScreenViewModel viewModel);
}
