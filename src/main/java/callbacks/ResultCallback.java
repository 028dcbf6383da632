/*
 * Receives the result of GuideActivity's storage request and records in analytics whether it was
 * granted. It then starts BoostingActivity and finishes the guide. A null or non-Boolean result
 * counts as not granted.
 */
package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.analytics.AnalyticsTracker;

import com.elrolix.cleanboost.modules.boost.BoostingActivity;
import com.elrolix.cleanboost.modules.guide.GuideActivity;

/**
 * Merged result callback; kind 5 serves GuideActivity's storage request.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The target is cast without checking kind, so any target that is not a GuideActivity
        // throws ClassCastException here.
        GuideActivity guideActivity = (GuideActivity) this.target;
        // Granted or not, the first run goes on to the boosting screen.
        AnalyticsTracker.logPermission(Boolean.TRUE.equals(result));
        // Finishing after starting the next screen keeps the guide out of the back stack.
        guideActivity.startActivity(new Intent(guideActivity, BoostingActivity.class));
        guideActivity.finish();
    }
}
