package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * What this start of the app is: the first after the install, the first after an upgrade, or a normal one. The
 * version that last started is kept in the preferences; the answer is worked out once per process.
 */
class LaunchState private constructor() {

    companion object {
        private const val KEY_LAST_VERSION = "LAUNCH_LAST_VERSION_CODE"

        /** 0 normal, 1 first start after the install, 2 first start after an upgrade. */
        private var launchType = -1

        @Synchronized
        private fun launchType(context: Context): Int {
            if (launchType < 0) {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                val version = PackageInfoCompat.getLongVersionCode(info)
                val preferences = PreferenceStore.getPreferences()
                val last = preferences.getLong(KEY_LAST_VERSION, -1L)
                launchType = when (last) {
                    -1L -> 1
                    version -> 0
                    else -> 2
                }
                preferences.edit().putLong(KEY_LAST_VERSION, version).apply()
            }
            return launchType
        }

        @JvmStatic
        fun isFirstInstall(context: Context): Boolean = launchType(context) == 1

        @JvmStatic
        fun isUpgradeInstall(context: Context): Boolean = launchType(context) == 2

        @JvmStatic
        fun isFirstLaunch(context: Context): Boolean = isFirstInstall(context)

        /** When the app was installed, in ms of wall-clock time. */
        @JvmStatic
        fun installTimeMillis(): Long {
            val context = AppContextHolder2.getApplication()
            return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        }
    }
}
