/*
 * Models a public key credential query that is handed to a credential provider and keeps the
 * request JSON and an optional client data hash. Construction validates the JSON and writes it
 * into the candidate query bundle. parseFromBundle rebuilds an instance from a bundle, reading the
 * JSON and hash under fixed keys.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException
import java.util.Objects

class PublicKeyCredentialRequest @ApiEntry constructor(
    val requestJson: String,
    callingAppInfo: CallingAppInfo?,
    candidateQueryData: Bundle,
    val clientDataHash: ByteArray? = null
) : CredentialQuery(
    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    candidateQueryData,
    callingAppInfo
) {
    init {
        // Throws IllegalArgumentException when the helper rejects the JSON, before anything is
        // written to the bundle.
        require(RequestValidationHelper.validateAndExtractJsonFromRequest(requestJson)) {
            "requestJson must not be empty, and must be a valid JSON"
        }
        // Writes into the caller's bundle in place, so the passed candidateQueryData holds the
        // JSON afterwards.
        putRequestJson(candidateQueryData, requestJson)
    }

    /**
     * Lets Java callers, who get no default arguments, omit the hash; it passes on null.
     */
    @ApiEntry constructor(
        requestJson: String,
        callingAppInfo: CallingAppInfo?,
        candidateQueryData: Bundle,
    ) : this(requestJson, callingAppInfo, candidateQueryData, clientDataHash = null)

    companion object {
        @JvmStatic
        @Throws(FrameworkClassParsingException::class)
        fun fromBundle(
            data: Bundle,
            callingAppInfo: CallingAppInfo?
        ): PublicKeyCredentialRequest {
            return parseFromBundle(data, callingAppInfo)
        }

        @Throws(FrameworkClassParsingException::class)
        fun parseFromBundle(
            data: Bundle,
            callingAppInfo: CallingAppInfo?
        ): PublicKeyCredentialRequest {
            // Any failure, whether a missing JSON caught by requireNonNull or JSON rejected by
            // init, is rethrown as FrameworkClassParsingException without its cause.
            try {
                val requestJson = data.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")
                val clientDataHash = data.getByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH")
                // The same bundle is passed as candidateQueryData, so init writes the request JSON
                // back into it.
                return PublicKeyCredentialRequest(
                    Objects.requireNonNull(requestJson),
                    callingAppInfo,
                    data,
                    clientDataHash
                )
            } catch (e: Exception) {
                throw FrameworkClassParsingException()
            }
        }
    }

    private fun putRequestJson(data: Bundle, requestJson: String) {
        data.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)
    }
}
