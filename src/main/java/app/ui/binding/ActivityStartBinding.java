/*
 * Declares the binding type for the start screen. It holds the AnimatorViewModel in state, and
 * setState is the only way a caller hands that model to the implementation for binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.start.AnimatorViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {
   public static final int layoutVersion = 0;
   public AnimatorViewModel state;

   public ActivityStartBinding(View root, Object bindingComponent) {
      // There is one observable slot, because ActivityStartBindingImpl registers only id 0.
      super(bindingComponent, root, 1);
   }

   public abstract void setState(@Nullable AnimatorViewModel state);
}
