/*
 * Chooses one of two contracts by API level. createIntent and parseResult test the same condition,
 * so a result is always parsed by the contract that built its intent.
 */
package contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.analytics.PermissionHelper;
import app.callback.AppFlags;

/**
 * The guide's storage request: all-files access in settings from API 30 on, the storage
 * permissions below that. The result is whether access was granted.
 */
public final class ResultContract extends ActivityResultContract<Void, Boolean> {
    private final ActivityResultContract allFiles = new PermissionHelper.AllFilesAccessContract();
    private final ActivityResultContracts.RequestMultiplePermissions permissions = new ActivityResultContracts.RequestMultiplePermissions();

    @Override
    public final Intent createIntent(Context context, Void input) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return allFiles.createIntent(context, input);
        }
        return permissions.createIntent(context, PermissionHelper.storagePermissions);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return (Boolean) allFiles.parseResult(resultCode, intent);
        }
        // The flag is cleared only on this path; on API 30 and up, parseResult returns before it
        // reaches this line.
        AppFlags.requestingPermission = false;
        // Access counts as granted only when no entry in the returned map is false. For example,
        // {READ: true, WRITE: false} gives false, and an empty map gives true.
        return !permissions.parseResult(resultCode, intent).containsValue(false);
    }
}
