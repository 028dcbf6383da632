/*
 * Builds three ActivityResultContracts that send the user to system settings to grant location,
 * all-files or storage access. Each createIntent first targets this app's details page, then falls
 * back to the general application settings and finally the app-management list, checking the first
 * two with isIntentResolvable. Each parseResult clears AppFlags.requestingPermission and returns a
 * Boolean that comes from the live permission state, not from the result code or the returned
 * Intent.
 */
package app.analytics;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import android.content.Context;

import java.util.List;

import app.callback.AppFlags;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    /**
     * StoragePermissionContract reports true only when both of these are granted; the order only
     * decides which one is checked first.
     */
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Returns true when at least one activity in the default category can handle the intent, as
     * seen by the application's package manager; an empty list means startActivity would have no
     * target.
     */
    public static final boolean isIntentResolvable(Intent intent) {
        List queryIntentActivities = util.AppUtils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "boost.packageManager.que\u2026nager.MATCH_DEFAULT_ONLY)");
        return !queryIntentActivities.isEmpty();
    }

    public static final class LocationPermissionContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (!isIntentResolvable(intent)) {
                intent = new Intent("android.settings.APPLICATION_SETTINGS");
                if (!isIntentResolvable(intent)) {
                    // This last fallback is returned without a resolvability check, so
                    // createIntent always yields an Intent.
                    intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                }
            }
            return intent;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            // Cleared before the permission check, so the flag resets whether or not the user
            // granted anything.
            AppFlags.requestingPermission = false;
            // 0 equals PackageManager.PERMISSION_GRANTED, so the result is true only when fine
            // location is held at the moment the user returns.
            return Boolean.valueOf(ContextCompat.checkSelfPermission(util.AppUtils.getApp(), "android.permission.ACCESS_FINE_LOCATION") == 0);
        }
    }

    public static final class AllFilesAccessContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent();
            // Below API 30 no action is set, and the Intent carries only the package URI into the
            // resolvability check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            }
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (!isIntentResolvable(intent)) {
                intent = new Intent("android.settings.APPLICATION_SETTINGS");
                if (!isIntentResolvable(intent)) {
                    intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                }
            }
            return intent;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            AppFlags.requestingPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Boolean.valueOf(Environment.isExternalStorageManager());
            }
            // All-files access is not a separate grant before API 30, so on older devices the
            // contract reports success without any check.
            return true;
        }
    }

    public static final class StoragePermissionContract extends ActivityResultContract {
        @Override
        public final Intent createIntent(Context context, Object input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (!isIntentResolvable(intent)) {
                intent = new Intent("android.settings.APPLICATION_SETTINGS");
                if (!isIntentResolvable(intent)) {
                    intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                }
            }
            return intent;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            boolean allGranted;
            AppFlags.requestingPermission = false;
            String[] permissions = storagePermissions;
            // An empty storagePermissions array would fall straight through to allGranted = true;
            // otherwise the loop stops at the first permission that is not granted.
            int length = permissions.length;
            int index = 0;
            // Granted only if every storage permission is granted
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                } else if (ContextCompat.checkSelfPermission(util.AppUtils.getApp(), permissions[index]) != 0) {
                    allGranted = false;
                    break;
                } else {
                    index++;
                }
            }
            return Boolean.valueOf(allGranted);
        }
    }
}
