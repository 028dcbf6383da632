package app.boost2;

import android.animation.ValueAnimator;

import androidx.databinding.i_2;
import androidx.databinding.k_2;

import app.base.ActionHandler;

import com.applovin.exoplayer2.a.o0_2;
import com.clean.cpucooler.booster.R;

import jb.j1_2;

public final class BoostViewModel extends ActionHandler {
    /**
     * This field must stay declared above statusText, which reads it during construction. If it
     * were moved below, statusText would start out null.
     */
    public final String boostingLabel = o0_2.a(R.string.boosting, "boost.getString(R.string.boosting)");

    public final k_2 progress = new k_2(0);

    public final i_2<String> percentText = new i_2<>("0%");

    public final i_2<String> usedText = new i_2<>("0B");

    public final i_2<String> freeText = new i_2<>("0B");

    public final k_2 stepIndex = new k_2(0);

    // Starts out showing the boosting label
    public final i_2<String> statusText = new i_2<>(this.boostingLabel);

    public final k_2 state = new k_2(0);

    public j1_2 boostJob;
    public ValueAnimator animator;
}
