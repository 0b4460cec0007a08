/*
 * Credential option carrying a request JSON string, stored in the framework bundle under
 * REQUEST_JSON_KEY. The public constructor builds that bundle with toBundle and passes an empty
 * candidate bundle. fromBundle rebuilds a request from a received bundle. Both paths pass through
 * the init JSON check.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException

@ExperimentalCredentialManager
class DigitalCredentialRequest private constructor(
    val requestJson: String,
    origin: String?,
    frameworkData: Bundle,
    candidateQueryData: Bundle
) : CredentialOption(
    "androidx.credentials.TYPE_DIGITAL_CREDENTIAL",
    frameworkData,
    candidateQueryData,
    false,
    false,
    defaultQuery(),
    origin,
    false
) {

    init {
        // This runs for every construction path, including fromBundle, so a bundle holding invalid
        // JSON also reaches Preconditions7.check.
        if (!JsonValidator.isValidJson(requestJson)) {
            Preconditions7.check("requestJson must not be empty, and must be a valid JSON")
        }
    }

    @OptIn(ExperimentalCredentialManager::class)
    constructor(
        requestJson: String,
        origin: String?
    ) : this(
        requestJson,
        origin,
        toBundle(requestJson),
        Bundle()
    )

    companion object {
        const val REQUEST_JSON_KEY = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON"

        const val UNUSED_KEY = "unused"

        @JvmStatic
        fun fromBundle(data: Bundle, origin: String?, candidateQueryData: Bundle): DigitalCredentialRequest {
            val requestJson = data.getString(REQUEST_JSON_KEY)
                ?: throw FrameworkClassParsingException()
            return DigitalCredentialRequest(
                requestJson = requestJson,
                origin = origin,
                frameworkData = data,
                candidateQueryData = candidateQueryData
            )
        }

        @JvmStatic
        fun defaultQuery(): CredentialOption.CandidateQueryData {
            val candidateQueryData = CredentialOption.CandidateQueryData(UNUSED_KEY)
            return candidateQueryData
        }

        @JvmStatic
        fun toBundle(requestJson: String): Bundle {
            val data = Bundle()
            data.putString(REQUEST_JSON_KEY, requestJson)
            return data
        }
    }
}
