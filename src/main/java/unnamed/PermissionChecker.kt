/*
 * Reports true only on Android 13 (TIRAMISU) or later when the app's manifest requests both
 * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. It checks what is declared, not what has been granted.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionChecker {
    /**
     * 检查应用是否声明了图片和视频媒体权限
     */
    fun hasMediaPermissions(context: Context): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        // A package that requests no permissions gives null here, which is treated as an empty
        // array.
        val requestedPermissions = packageInfo.requestedPermissions ?: emptyArray()

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
            && requestedPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
    }
}
