/*
 * Declares the Wi-Fi security screen binding: nine views passed in by the subclass, a nullable
 * view model, and a static inflate entry. The subclass binds the view model's observable fields to
 * these views and sends clicks on ivIcon to the model. Callers inflate through inflate and then
 * call setViewModel before anything appears.
 */
package app.ui.binding;

import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.wifi.WifiSecurityViewModel;

public abstract class ActivityWifiSecurityBinding extends ViewDataBinding {

  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The subclass passes the views in from its bindings array. Each one is marked non-null.
   */
  public ActivityWifiSecurityBinding(Object bindingComponent, View root, ImageView ivIcon, ProgressBar progressBar, ImageView ivWifi, ImageView ivStatus, ConstraintLayout layoutRoot, TextView tvTitle, ProgressBar progressBarSecond, TextView tvSubtitle, TextView tvSummary) {
        // 5 matches the five observed field ids, 0 to 4, that ActivityWifiSecurityBindingImpl.onFieldChange handles.
        super(bindingComponent, root, 5);
        // The subclass fills these in from mapped slots 1, 8, 6, 2, 10, 7, 9, 4 and 3, in
        // parameter order.
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.ivWifi = ivWifi;
        this.ivStatus = ivStatus;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
        this.progressBarSecond = progressBarSecond;
        this.tvSubtitle = tvSubtitle;
        this.tvSummary = tvSummary;
    }

  /**
   * The implementation stores the model, marks every observed field for rereading and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WifiSecurityViewModel viewModel);

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBarSecond;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSummary;

  /**
   * May be null. The click handler and the rebind both check for that.
   */
  public WifiSecurityViewModel viewModel;

    @NonNull
    public static ActivityWifiSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the root comes back unattached and the
        // caller must add it. The result is the binding that DataBindingUtil creates for this
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wifi_security, null, false);
    }
}
