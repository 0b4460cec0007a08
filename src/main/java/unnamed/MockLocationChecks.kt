package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.provider.Settings

/** The fraud SDK's mock-location checks, which LocationInfo reports. */

/** Whether the location came from a mock provider. */
fun isLocationMocked(location: Location): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider

/** How many installed apps other than this one ask for the mock-location permission. */
fun countMockLocationApps(context: Context): Int =
    context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).count {
        it.packageName != context.packageName &&
            it.requestedPermissions?.contains("android.permission.ACCESS_MOCK_LOCATION") == true
    }

/** Whether the developer setting that allows mock locations is on ("mock_location", before Android 6). */
fun isMockedLocationAllowed(context: Context): Boolean =
    Settings.Secure.getString(context.contentResolver, "mock_location") == "1"

/** Whether a hooking framework (Xposed) is loaded into this process, which can fake the location APIs. */
fun isMockedHooked(): Boolean =
    runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isSuccess
