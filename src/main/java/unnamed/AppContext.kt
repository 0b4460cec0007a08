/*
 * Holds the process-wide Application in a lateinit field and hands it out through several aliases
 * for Kotlin and Java callers. It also offers clipboard and layout-direction helpers built on that
 * field. setApplication must run before any getter, copyToClipboard, isRtl() or
 * getLayoutDirection, or reading the field throws UninitializedPropertyAccessException.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 获取Application Context
 */
@SuppressLint("StaticFieldLeak")
object AppContext {

    private lateinit var app: Application

    /** The application, as the Kotlin callers read it (AppContext.context / AppContext.application). */
    val context: Application
        @JvmName("context") get() = app

    val application: Application
        @JvmName("application") get() = app

    @JvmStatic
    fun setApplication(application: Application) {
        this.app = application
    }

    @JvmStatic
    fun getApplication(): Application = getContext()

    @JvmStatic
    fun copyToClipboard(text: String) {
        val clipboard = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is used both as the clip's label and as its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    @JvmStatic
    fun getContext(): Application = app

    /** The application, under the name most Java callers use. */
    @JvmStatic
    fun get(): Application = app

    @JvmStatic
    fun isRtl() = getContext().resources.configuration.layoutDirection == android.util.LayoutDirection.RTL

    @JvmStatic
    fun isRtl(context: Context) = context.resources.configuration.layoutDirection == android.util.LayoutDirection.RTL

    @JvmStatic
    fun getLayoutDirection(): Int {
        // This reads from the stored Application, so it follows that context's configuration and
        // not any Activity's.
        return if (isRtl(getContext())) {
            android.util.LayoutDirection.RTL
        } else {
            android.util.LayoutDirection.LTR
        }
    }
}
