/*
 * On API 33 (TIRAMISU) and above, returns ShutterSoundHelper.isShutterSoundMandatory(); below
 * that, LegacyPermissionCheck.isGranted().
 */
package unnamed;

import android.os.Build;

public final class PermissionChecker2 {

    public static boolean isGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return ShutterSoundHelper.isShutterSoundMandatory();

        return LegacyPermissionCheck.isGranted();
    }
}
