/*
 * Holds observable screen state for boosting: progress, percent and memory texts, step, status and
 * state, plus handles to the running jobs and animator.
 */
package app.boost;

import android.animation.ValueAnimator;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.ActionHandler;

import util.AppUtils;
import com.clean.cpucooler.booster.R;

import kotlinx.coroutines.Job;

public final class BoostViewModel extends ActionHandler {
    public final String boostingLabel = AppUtils.getString(R.string.boosting, "boost.getString(R.string.boosting)");

    /**
     * Starts at 0 to agree with the "0%" text before any update.
     */
    public final ObservableInt progress = new ObservableInt(0);

    public final ObservableField<String> percentText = new ObservableField<>("0%");

    public final ObservableField<String> usedText = new ObservableField<>("0B");

    public final ObservableField<String> freeText = new ObservableField<>("0B");

    public final ObservableInt stepIndex = new ObservableInt(0);

    // Starts out showing the boosting label
    public final ObservableField<String> statusText = new ObservableField<>(this.boostingLabel);

    public final ObservableInt state = new ObservableInt(0);

    /**
     * Kept so the running work can be reached later, for example to cancel it.
     */
    public Job boostJob;
    public Job pointJob;
    public ValueAnimator animator;
}
