/*
 * Holds an ad tech identifier as a plain string and builds the platform AdTechIdentifier from it
 * only when asked. Equality, hash code and toString all use that string alone.
 */
package unnamed

import androidx.annotation.RequiresExtension

import android.adservices.common.AdTechIdentifier
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RestrictTo

/**
 * Wraps an ad tech identifier.
 */
@SuppressLint("ClassVerificationFailure")
class AdTechIdentifierWrapper(val identifier: String) {

    /**
     * Creates a new platform object on every read, so callers must meet the extension levels
     * declared below.
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY)
    @get:RequiresExtension(extension = 1000000, version = 4)
    @get:RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
    val adTechIdentifier: AdTechIdentifier
        get() = AdTechIdentifier.fromString(identifier)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdTechIdentifierWrapper) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = identifier

}
