/*
 * Describes a request for password credential candidates and fixes the password credential type
 * passed to CredentialQuery. The create factory builds one from a Bundle and optional caller info.
 * It turns any exception from construction into a FrameworkClassParsingException and does not keep
 * the original exception as its cause.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException

public class PasswordCandidateQuery(
    callingAppInfo: CallingAppInfo?,
    candidateQueryData: Bundle
) : CredentialQuery(
    type = "android.credentials.TYPE_PASSWORD_CREDENTIAL",
    candidateQueryData = candidateQueryData,
    callingAppInfo = callingAppInfo
) {

    public companion object {
        @JvmStatic
        @PublicApi
        @Throws(FrameworkClassParsingException::class)
        public fun create(data: Bundle, callingAppInfo: CallingAppInfo?): PasswordCandidateQuery {
            return try {
                PasswordCandidateQuery(callingAppInfo, data)
            } catch (e: Exception) {
                throw FrameworkClassParsingException()
            }
        }
    }
}
