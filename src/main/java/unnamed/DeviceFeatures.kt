package unnamed

import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.RestrictTo

/**
 * Each check asks the package manager about one system feature on every call, and nothing is
 * cached. The library scope limits callers to code inside the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object DeviceFeatures {

    /**
     * Returns true if the device is an automotive.
     *
     * @param ctx the context with which to determine if the device is an automotive.
     * @return true if the device is an automotive, false otherwise.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun isAutomotive(ctx:Context):Boolean {
        val packageManager=ctx.packageManager
        return packageManager.hasSystemFeature(
            PackageManager.FEATURE_AUTOMOTIVE)
    }

    /**
     * Returns true if the device supports leanback UI paradigms.
     *
     * @param ctx the context with which to determine if the device supports leanback.
     * @return true if the device supports leanback, false otherwise.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun hasLeanback(ctx:Context):Boolean {
        // The checks are independent of each other, and nothing here stops a device from reporting
        // more than one feature.
        val packageManager=ctx.packageManager
        return packageManager.hasSystemFeature(
            PackageManager.FEATURE_LEANBACK)
    }

    /**
     * Returns true if the device is a watch.
     *
     * @param ctx the context with which to determine if the device is a watch.
     * @return true if the device is a watch, false otherwise.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun isWatch(ctx:Context):Boolean {
        val packageManager=ctx.packageManager
        return packageManager.hasSystemFeature(
            PackageManager.FEATURE_WATCH)
    }
}
