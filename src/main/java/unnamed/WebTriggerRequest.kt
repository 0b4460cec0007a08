/*
 * Holds a web trigger's registration URI and debug-key flag as a value type, and converts lists of
 * them into android.adservices.measurement WebTriggerParams.
 */
package unnamed

import android.adservices.measurement.WebTriggerParams
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresExtension

class WebTriggerRequest(val registrationUri: Uri, val debugKeyAllowed: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebTriggerRequest) return false
        // Equality uses both fields, the same ones that hashCode combines, so equal objects hash
        // alike.
        return registrationUri == other.registrationUri &&
            debugKeyAllowed == other.debugKeyAllowed
    }

    override fun hashCode(): Int {
        var hash = registrationUri.hashCode()
        // This uses the usual multiply-by-31 combination of the two field hashes.
        hash = 31 * hash + debugKeyAllowed.hashCode()
        return hash
    }

    override fun toString(): String {
        // The text is labelled WebTriggerParams even though this is a WebTriggerRequest.
        return "WebTriggerParams { RegistrationUri=$registrationUri, DebugKeyAllowed=$debugKeyAllowed }"
    }

    companion object {
        /**
         * The lint suppression removes the API warnings, so callers must confirm the AdServices
         * extension 4 and S extension 9 levels before calling.
         */
        @SuppressLint(value = ["ClassVerificationFailure", "NewApi"])
        @RequiresExtension(extension = SdkExtensions.AD_SERVICES, version = 4)
        @RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
        fun buildWebTriggerParams(request: List<WebTriggerRequest>):
                MutableList<WebTriggerParams> {

            // Each request yields one params object in input order, and an empty list returns an
            // empty mutable list.
            val webTriggerParams = mutableListOf<WebTriggerParams>()
            request.forEach {
                val webTriggerParam =
                    WebTriggerParams.Builder(
                        it.registrationUri
                    )
                        .setDebugKeyAllowed(it.debugKeyAllowed)
                        .build()
                webTriggerParams.add(webTriggerParam)
            }
            return webTriggerParams
        }
    }
}
