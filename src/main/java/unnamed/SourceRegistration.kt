/*
 * Describes one web source registration: the URI to register and whether a debug key is allowed.
 * Equality and hash code use both fields. toPlatformParams turns a list of these, in order, into
 * platform WebSourceParams built with the same two values.
 */
package unnamed

import android.adservices.measurement.WebSourceParams
import android.annotation.SuppressLint
import android.net.Uri

class SourceRegistration(
    val registrationUri: Uri,
    val debugKeyAllowed: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SourceRegistration) return false
        return registrationUri == other.registrationUri && debugKeyAllowed == other.debugKeyAllowed
    }

    override fun hashCode(): Int {
        var result = registrationUri.hashCode()
        // With equal URIs, true and false hash differently because Boolean hash codes differ (1231
        // and 1237), so the results differ by 6.
        result = 31 * result + debugKeyAllowed.hashCode()
        return result
    }

    companion object Companion {
        /**
         * An empty list yields an empty result; otherwise there is one WebSourceParams for each
         * registration, in input order.
         */
        @SuppressLint("ClassVerificationFailure", "NewApi")
        @RequiresSdkExtension(extension = 1000000, version = 4)
        @RequiresSdkExtension(extension = 31, version = 9)
        internal fun toPlatformParams(
            request: List<SourceRegistration>
        ): List<WebSourceParams> {
            val returnList = ArrayList<WebSourceParams>()
            request.forEach {
                returnList.add(
                    WebSourceParams.Builder(it.registrationUri)
                        .setDebugKeyAllowed(it.debugKeyAllowed).build()
                )
            }
            return returnList
        }
    }

    override fun toString(): String {
        return "WebSourceParams { RegistrationUri=$registrationUri, DebugKeyAllowed=$debugKeyAllowed }"
    }
}
