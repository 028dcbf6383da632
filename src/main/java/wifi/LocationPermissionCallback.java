/*
 * Implements several unrelated callback interfaces around one captured object. The activity-result
 * path handles the answer to a location permission request: any grant starts
 * WifiSecurityActivity's scan, and a refusal with no rationale to show opens a settings dialog
 * wired to PermissionSettingsAction and PermissionCancelAction. Any other refusal goes back to
 * main. The Task paths turn a finished Task into a Boolean and complete a pending request's task
 * source.
 */
package wifi;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.clean.cpucooler.booster.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity;
import util.AppUtils;

import java.io.File;
import java.util.Map;

import exitdialog.ExitDialogFragment;

import w7.j0_2;

import y6.z_2;

/**
 * Merged lambda class: WifiSecurityActivity's location-permission result (onActivityResult), with
 * player, Crashlytics and FCM callbacks; field captured holds the one captured object.
 */
public final class LocationPermissionCallback implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, Continuation, OnCompleteListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Each method casts this to the one type it needs, so an instance only works through the
     * interface that matches what it was built with; any other call throws ClassCastException.
     */
    public final Object captured;

    public LocationPermissionCallback(Object captured) {
        this.captured = captured;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.q((b_2.a_2) this.captured, (b_2) listener);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.captured).a(timeUs);
    }

    @Override
    public final void onActivityResult(Object grants) {
        // Here captured must be the activity; the two checks that follow throw, naming the value,
        // if the activity or the result map is null.
        WifiSecurityActivity wifiSecurityActivity = (WifiSecurityActivity) this.captured;
        Intrinsics.checkNotNullParameter(wifiSecurityActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue((Map) grants, "it");
        // A single TRUE value is enough to start the scan. An empty map counts as nothing granted.
        if (!((Map) grants).containsValue(Boolean.TRUE)) {
            // Denied without a rationale to show: offer the settings dialog instead.
            boolean openSettings = false;
            // A check result other than 0 means fine location is not granted.
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(wifiSecurityActivity, "android.permission.ACCESS_FINE_LOCATION") && androidx.core.content.ContextCompat.checkSelfPermission(wifiSecurityActivity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                // Example: grants of {ACCESS_FINE_LOCATION=false}, with no rationale and the
                // permission still missing, take the dialog path.
                openSettings = true;
            }
            if (openSettings) {
                // Both texts come through AppUtils.getString, which throws naming the expression
                // if a resource string is null.
                String primaryText = AppUtils.getString(R.string.file_manage_request, "boost.getString(R.string.file_manage_request)");
                String secondaryText = AppUtils.getString(R.string.setting, "boost.getString(R.string.setting)");
                PermissionSettingsAction settingsAction = new PermissionSettingsAction(wifiSecurityActivity);
                PermissionCancelAction cancelAction = new PermissionCancelAction(wifiSecurityActivity);
                String title = wifiSecurityActivity.getString(R.string.permission_request);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permission_request)");
                // The dialog is shown under the tag "LocationPermission" in the activity's
                // fragment manager.
                new ExitDialogFragment(primaryText, secondaryText, settingsAction, cancelAction, title).show(wifiSecurityActivity.getSupportFragmentManager(), "LocationPermission");
                // Returning here keeps the activity from also going to main behind the dialog.
                return;
            }
            // Here a rationale may still be shown, so no dialog appears and the activity goes to
            // main.
            wifiSecurityActivity.navigateToMain();
            return;
        }
        // Example: {ACCESS_FINE_LOCATION=false, ACCESS_COARSE_LOCATION=true} reaches this line, so
        // the scan starts with coarse location only.
        wifiSecurityActivity.startScan();
    }

    @Override
    public final Object then(Task task) {
        boolean isSuccessful;
        y6.i0_2 owner = (y6.i0_2) this.captured;
        owner.getClass();
        // The result is true only when the task succeeded. Whether the file deletion worked does
        // not change it.
        if (task.isSuccessful()) {
            // Read only on success, since getResult on a failed Task throws instead of returning.
            z_2 result = (z_2) task.getResult();
            result.c();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = result.b();
            boolean delete = file.delete();
            file.getPath();
            if (delete) {
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
            isSuccessful = true;
        } else {
            task.getException();
            isSuccessful = false;
        }
        // Boxed to Boolean as the Continuation's result.
        return isSuccessful;
    }

    @Override
    public final void onComplete(Task task) {
        j0_2.a_2 request = (j0_2.a_2) this.captured;
        int code = w7.i0_2.c;
        // Completes the request with null whatever the task's outcome. trySetResult does nothing
        // if it is already complete.
        request.b.trySetResult(null);
    }
}
