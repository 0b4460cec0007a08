/*
 * Wraps a signals string as a value type that converts to the platform AdSelectionSignals when the
 * required SDK extensions are present.
 */
package unnamed

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresExtension

import android.adservices.common.AdSelectionSignals
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RestrictTo

@SuppressLint("ClassVerificationFailure")
public class AdSignals(public val signals: String) {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @RequiresExtension.SdkExtensions(
        RequiresExtension(extension = 1000000, version = 4),
        RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
    )
    public fun toAdSelectionSignals(): AdSelectionSignals = AdSelectionSignals.fromString(signals)

    /**
     * Two instances are equal exactly when their signals strings match. hashCode uses the same
     * string, so equality and hashing stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSignals) return false
        return signals == other.signals
    }

    override fun hashCode(): Int {
        return signals.hashCode()
    }

    override fun toString(): String {
        return "AdSelectionSignals: $signals"
    }
}
