/*
 * Checks runtime permissions and hands permission results on, both through EasyPermissions.
 */
package permission;

import android.content.Context;

import androidx.annotation.NonNull;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permission checks and results, through EasyPermissions.
 */
public class PermissionManager {

    /**
     * A screen that asks for permissions through a PermissionRequester.
     */
    public interface PermissionCallback extends EasyPermissions.RationaleCallbacks {
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // True only when every listed permission is granted.
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * Hands a permission result to the receivers (EasyPermissions.PermissionCallbacks), which hear
     * which permissions were granted and which denied.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        // The request code goes to the receivers unchanged.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
