/*
 * A no-argument Kotlin function object that opens the activity's settings launcher when invoked.
 */
package wifi;

import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity;

import app.callback.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Settings" in the location permission dialog: opens the app's settings page, whose result
 * WifiSecurityActivity handles.
 */
public final class PermissionSettingsAction extends Lambda implements Function0 {
    public final WifiSecurityActivity activity;

    public PermissionSettingsAction(WifiSecurityActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Raised before the launch, so the flag is already set when the app leaves for the
        // settings page.
        AppFlags.requestingPermission = true;
        // The launcher takes no real input, so Unit is passed.
        activity.getSettingsLauncher().launch(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
