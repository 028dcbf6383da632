/*
 * A no-argument Kotlin function object that sends WifiSecurityActivity back to main when invoked.
 */
package wifi;

import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Cancel" in the location permission dialog: without the permission there is no scan, so the
 * screen goes back to main.
 */
public final class PermissionCancelAction extends Lambda implements Function0 {
    public final WifiSecurityActivity activity;

    public PermissionCancelAction(WifiSecurityActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.navigateToMain();
        // Unit.INSTANCE is returned because Function0.invoke must produce a value.
        return Unit.INSTANCE;
    }
}
