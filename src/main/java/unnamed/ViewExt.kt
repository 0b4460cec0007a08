package unnamed

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** The view helpers of ViewExtKt.kt (and the plain show/hide ones) called as ViewExt.x(view, ...). */
object ViewExt {
    @JvmStatic
    fun isRtl(context: Context): Boolean = context.isRtlLayout()

    @JvmStatic
    fun disableClickFor(view: View) = view.disableClickFor()

    @JvmStatic
    fun addTraceEventFromTag(view: View) = view.addTraceEventFromTag()

    @JvmStatic
    fun postTraceEvent(view: View, aid: String?, apar: Any?) = view.addTraceEvent(aid, apar)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Calls [action] with the text after each change. */
    @JvmStatic
    fun afterTextChanged(view: TextView, action: (Editable?) -> Unit) {
        view.doAfterTextChanged(action)
    }

    /** Shows [text] in [view], or hides the view when there is no text. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            gone(view)
        } else {
            view.text = text
            visible(view)
        }
    }
}
