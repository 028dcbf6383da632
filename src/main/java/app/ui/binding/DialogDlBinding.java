/*
 * Abstract base for a popup binding that exposes two text views and holds the PopupViewModel it is
 * bound to. DialogDlBindingImpl supplies the views from its mapped layout and implements
 * setViewModel. The constructor reserves three observable slots with the data binding runtime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import popup.PopupViewModel;

public abstract class DialogDlBinding extends ViewDataBinding {

  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogDlBinding(Object bindingComponent, View root, TextView tvFirst, TextView tvSecond) {
        // 3 matches the three observed field ids, 0 to 2, that DialogDlBindingImpl.onFieldChange handles.
        super(bindingComponent, root, 3);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the texts follow the
   * new model.
   */
  public abstract void setViewModel(@Nullable PopupViewModel viewModel);

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * May be null. The click handler and the rebind both check for that.
   */
  public PopupViewModel viewModel;
}
