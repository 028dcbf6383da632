package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.boost2.BoostViewModel;

public abstract class ScanStatusBinding extends ViewDataBinding {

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
  public ScanStatusBinding(Object bindingComponent, View root, AppCompatTextView tvPrimary, TextView tvLabel, TextView tvValue, AppCompatTextView tvAction) {
        super(root, 4, bindingComponent);
        this.tvPrimary = tvPrimary;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvAction = tvAction;
    }

  public abstract void setViewModel(@Nullable BoostViewModel viewModel);

  @NonNull
  public final AppCompatTextView tvPrimary;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * May be null until setViewModel is called.
   */
  public BoostViewModel viewModel;
}
