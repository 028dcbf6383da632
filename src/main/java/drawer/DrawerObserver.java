/*
 * Turns string events from a view model into navigation for an Activity target: kind 1 forwards a
 * back tap, and the drawer kind opens the app settings, a mail composer or the store page.
 */
package drawer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.clean.cpucooler.booster.R;

/**
 * Kind 0: the main screen's drawer items. Kind 1: the speed test's back button.
 */
public final class DrawerObserver implements Observer {
    public final Object target;
    public final int kind;

    public DrawerObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The target is cast on every event, so a target that is not an Activity throws
        // ClassCastException on the first event.
        Activity activity = (Activity) this.target;
        String action = (String) value;
        if (this.kind == 1) {
            // The speed screen's own back handling asks before leaving.
            if ("back".equals(action)) {
                activity.onBackPressed();
            }
            return;
        }
        // Every kind other than 1, not only 0, takes the drawer path below.
        String packageName = activity.getPackageName();
        Intent intent;
        // A switch on a String throws NullPointerException for a null event; an unknown action
        // returns without starting anything.
        switch (action) {
            case "settings":
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
                break;
            case "contact_us":
                // The mailto: URI has no recipient, so the mail app opens with only the subject
                // filled in.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                break;
            case "privacy_policy":
            case "update":
            case "rate_us":
                // The app's store page, which holds its updates, ratings and privacy policy.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                break;
            default:
                return;
        }
        // Because every Throwable is caught, a failed launch leaves the user on the current screen
        // with no message.
        try {
            activity.startActivity(intent);
        } catch (Throwable e) {
            // No app on the device handles it.
        }
    }
}
