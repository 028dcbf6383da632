/*
 * Declares the boost screen binding's four text views and its view model slot. The Impl maps the
 * layout's views, passes these four through the constructor, and implements setViewModel to store
 * the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.boost.BoostViewModel;

public abstract class ActivityBoostBinding extends ViewDataBinding {

  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The subclass supplies these four views. Each one is marked non-null.
   */
  public ActivityBoostBinding(Object bindingComponent, View root, AppCompatTextView usedValueText, TextView percentText, TextView percentLabel, AppCompatTextView freeText) {
        // 4 is how many observable fields the binding may listen to, matching slots 0 to 3
        // registered in the Impl's executeBindings.
        super(bindingComponent, root, 4);
        this.usedValueText = usedValueText;
        this.percentText = percentText;
        this.percentLabel = percentLabel;
        this.freeText = freeText;
    }

  public abstract void setViewModel(@Nullable BoostViewModel viewModel);

  @NonNull
  public final AppCompatTextView usedValueText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final AppCompatTextView freeText;

  /**
   * May be null until setViewModel is called.
   */
  public BoostViewModel viewModel;
}
