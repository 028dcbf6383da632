/*
 * Exposes the label, the image and the two panel views of the bound layout together with the view
 * model. The concrete subclass supplies these views from its mapped slots, keeps the remaining
 * views itself, and implements setViewModel() to store the model and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.complete.ScreenViewModel;

/**
 * Base binding for a layout with a label, an image and two side panels, plus the view model that
 * subclasses bind from.
 */
public abstract class CompleteWifiBinding extends ViewDataBinding {
   public static final int layoutVersion = 0;
   @NonNull
   public final ImageView image;
   @NonNull
   public final LinearLayoutCompat leftPanel;
   @NonNull
   public final TextView label;
   @NonNull
   public final LinearLayoutCompat rightPanel;
   /**
    * Stays null until setViewModel() runs; a null model makes the subclass bind resource id 0 and
    * a null status text.
    */
   public ScreenViewModel viewModel;

   public CompleteWifiBinding(Object bindingComponent, View root, TextView label, ImageView image, LinearLayoutCompat leftPanel, LinearLayoutCompat rightPanel) {
      // There are 7 observable slots, matching ids 0 to 6 registered by CompleteWifiBindingImpl.
      super(bindingComponent, root, 7);
      this.label = label;
      this.image = image;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
   }

   public abstract void setViewModel(@Nullable ScreenViewModel viewModel);
}
