/*
 * Routes GuideActivity's string events. The start tap launches the storage request, and the two
 * legal links reuse the drawer's handler. Any other string is ignored. target is cast to
 * GuideActivity for every value, so it must always be one.
 */
package app.complete;

import androidx.lifecycle.Observer;

import app.callback.AppFlags;

import com.elrolix.cleanboost.modules.guide.GuideActivity;

import drawer.DrawerObserver;

/**
 * Merged observer; kind 1 serves GuideActivity's panel taps.
 */
public final class GuideTapObserver implements Observer {
    public final Object target;
    public final int kind;

    public GuideTapObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        GuideActivity guideActivity = (GuideActivity) this.target;
        // "start" asks for storage access; the result moves the guide on (ResultCallback kind 5).
        if ("start".equals(value)) {
            // Set before launch so it is already true when the permission screen appears.
            AppFlags.requestingPermission = true;
            guideActivity.resultLauncher.launch(null);
        } else if ("privacy_policy".equals(value) || "terms_of_service".equals(value)) {
            // Both open the app's store page, as the drawer's privacy policy item does.
            new DrawerObserver(guideActivity, 0).onChanged("privacy_policy");
        }
    }
}
