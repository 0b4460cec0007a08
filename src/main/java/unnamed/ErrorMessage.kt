package unnamed

import com.brimeto.android.view.ErrMsg

/**
 * The text to show for an error (Toaster.asString and the screens' toasts): a result's message, the
 * wrapped value of an ErrMsg, a throwable's message, an HTTP reply's status text, or the value itself.
 */
fun Any?.errorMessage(): String? = when (this) {
    null -> null
    is ErrMsg -> obj.errorMessage()
    is Resource<*> -> message
    is Throwable -> message
    is retrofit2.Response<*> -> message()
    else -> toString()
}
