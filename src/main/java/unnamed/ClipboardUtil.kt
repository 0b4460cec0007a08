package unnamed

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Small text helpers of the pages: copying to the clipboard, dates, comparing texts, an error's message. */
object ClipboardUtil {

    /** The message of a load that failed without one. */
    const val DEFAULT_MESSAGE = "Unknown error"

    @JvmStatic
    fun copy(text: String?) = AppContext.copyToClipboard(text.orEmpty())

    @JvmStatic
    fun copyText(text: String?) = copy(text)

    @JvmStatic
    fun formatDate(pattern: String, timeMillis: Long, locale: Locale): CharSequence =
        SimpleDateFormat(pattern, locale).format(Date(timeMillis))

    @JvmStatic
    fun textEquals(a: CharSequence?, b: CharSequence?): Boolean = TextUtils.equals(a, b)

    @JvmStatic
    fun getErrorMessage(err: Throwable): String = err.message ?: DEFAULT_MESSAGE
}
