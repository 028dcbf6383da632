/*
 * Links a LiveData of string events to one screen. Every kind other than 2 ignores all events.
 */
package observer;

import androidx.lifecycle.Observer;

import com.elrolix.cleanboost.modules.security.RiskTreatmentActivity;

/**
 * Observer of a screen's events; kind says which screen target is. Kind 2 is RiskTreatmentActivity,
 * which closes on "back".
 */
public final class ActivityObserver implements Observer<String> {
    public final Object target;
    public final int kind;

    public ActivityObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(String event) {
        // When kind is 2, target must be a RiskTreatmentActivity, or the cast throws on the first
        // "back".
        if (this.kind == 2 && "back".equals(event)) {
            ((RiskTreatmentActivity) this.target).finish();
        }
    }
}
