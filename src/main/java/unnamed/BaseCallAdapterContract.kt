package unnamed

import android.content.Context

/**
 * What the call adapters need from the app to turn replies into results: the context (for the
 * connectivity check), the result codes, the type of the reply envelope, the error texts, who is
 * told of failed calls, and the reply codes that the app handles itself (sign-in, captcha).
 */
class BaseCallAdapterContract<BASERESP>(
    val contextProvider: () -> Context?,
    exceptionMapper: FrequencyCapSource,
    baseResponseClass: Class<*>,
    failureNotifier: ErrorFormatter,
    val loadingDelegate: ApiLoadingDelegate? = null,
    private val userBlockedResolver: Set<Int> = kotlin.collections.emptySet(),
    private val loginCodeHandler: (Int) -> Unit = {},
    val callFailureListener: CallFailureListener? = null,
) {
    /** The result codes: success (count), empty body (counterKey), no network (maxCount), exception(). */
    val frequencyCapSource: FrequencyCapSource = exceptionMapper

    val errorMapper: ErrorFormatter = failureNotifier

    val baseResponseType: Class<*> = baseResponseClass

    /** Hands a reply's result code to the app when it is one of the codes that the app handles. */
    fun onResultCode(code: Int) {
        if (code in userBlockedResolver) loginCodeHandler(code)
    }
}
