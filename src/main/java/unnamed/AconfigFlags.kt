package unnamed

import com.google.firebase.annotations.PublicApi

import android.os.Build
import android.os.flagging.AconfigPackage
import android.os.flagging.AconfigStorageReadException
import java.util.Objects

/**
 * Interface for a class which provides feature flag state.
 */
interface AconfigFlags {
    /**
     * Gets the value of a boolean feature flag, or defaultValue if not found.
     */
    fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean

    /**
     * Factory for creating an AconfigFlags to provide state for flags in a package.
     */
    companion object {
        /**
         * Creates an aconfig flag provider for the given package.
         */
        @PublicApi
        @JvmStatic
        @Throws(AconfigStorageReadException::class)
        fun forPackage(packageName: String): AconfigFlags {
            // AconfigPackage is only used from API 36. Older devices always get the default
            // provider.
            if (Build.VERSION.SDK_INT >= 36) {
                return try {
                    // A null package from load throws NullPointerException here.
                    AconfigFlagSource(Objects.requireNonNull(AconfigPackage.load(packageName)))
                } catch (e: AconfigStorageReadException) {
                    // Error code 2 falls back to defaults. Any other read error is rethrown to the
                    // caller.
                    if (e.errorCode == 2) {
                        DefaultFlagProvider()
                    } else {
                        throw e
                    }
                }
            }
            return DefaultFlagProvider()
        }
    }
}
