/*
 * Bridges the androidx credential request types to the platform pending-credential API on a View,
 * available from API 35. setPendingRequest converts the request to its platform form and wraps the
 * caller's lambda in PendingRequestCallback. The platform then calls back onResult or onError.
 * Only a result is converted back to an androidx response and passed to the lambda. An error is
 * only logged.
 */
package unnamed

import android.credentials.GetCredentialException
import android.os.OutcomeReceiver
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import android.credentials.GetCredentialResponse as AndroidGetCredentialResponse

@RequiresApi(35)
object CredentialViewHelper {
  fun clearPendingRequest(view: View) {
    view.clearPendingCredentialRequest()
  }

  fun setPendingRequest(view: View, request: GetCredentialRequest, callback: (GetCredentialResponse)->Unit) {
    view.setPendingCredentialRequest(
      PlatformCredentialConverter.toPlatformGetCredentialRequest(request),
      PendingRequestCallback(callback)
    )
  }

  /**
   * Adapts a Kotlin lambda to the platform OutcomeReceiver. The callback runs only on success, so
   * callers get no signal when the request fails.
   */
  class PendingRequestCallback(val callback: (GetCredentialResponse) -> Unit) : OutcomeReceiver<AndroidGetCredentialResponse, GetCredentialException> {
    private fun logError(error: GetCredentialException) {
      // The log line holds the error type and message, for example "Error: <type> , <message>".
      Log.w("ViewHandler", "Error: "+error.type+" , "+error.message)
    }
    private fun handleResponse(response: AndroidGetCredentialResponse) {
      callback(PlatformCredentialConverter.fromPlatformResponse(response))
    }


    override fun onError(error: GetCredentialException) {
      logError(error)
    }

    override fun onResult(response: AndroidGetCredentialResponse) {
      handleResponse(response)
    }

  }
}
