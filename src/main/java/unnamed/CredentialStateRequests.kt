package unnamed

import android.service.credentials.ClearCredentialStateRequest
import androidx.annotation.RestrictTo

@m0g(34)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CredentialStateRequests {
    companion object {
    /**
     * Converts the framework [ClearCredentialStateRequest] into a [CredentialStateResult]
     * built from the request's calling app info.
     *
     * @param request the framework request to be converted.
     */
    @JvmStatic
    fun toCredentialRequest(request: ClearCredentialStateRequest): CredentialStateResult {
        // ClearCredentialStateRequest is a framework class from API level 34. Only the caller's
        // package name, signing info and origin are carried over; nothing else in the request is
        // read.
        val callingAppInfo = i82.a(
            request.callingAppInfo.packageName,
            request.callingAppInfo.signingInfo,
            request.callingAppInfo.origin
        )

        return CredentialStateResult(callingAppInfo)
    }
    }
}
