/*
 * Helpers for TextView and View: a callback after text edits, a right-to-left check, event-center
 * tracing, and a watcher that bolds non-empty text.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.fd.lib.eventcenter.EventCenter

/**
 * Only afterTextChanged forwards to action; the other two callbacks are empty.
 */
fun TextView.bindAfterTextChanged(action: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            action(s)
        }
    })
}

/**
 * Reads the layout direction from the context's current configuration, not from any single view.
 */
fun isRtl(context: Context): Boolean =
    context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * 上报打点事件
 *
 * @param view      触发打点的点击view
 * @param aid       打点event
 * @param apar      打点param
 */
fun postTraceEvent(view: View, aid: String, apar: String?) {
    // A context that isn't ActivityAware is sent as null.
    EventCenter.getInstance()
        .logEvent(view.context as? ActivityAware, aid, apar)
}


fun TextView.boldWhenNotEmpty() {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Null or empty text restores the default typeface, and typing even one character
            // switches it to bold.
            if (s.isNullOrEmpty()) {
                this@boldWhenNotEmpty.typeface = Typeface.DEFAULT
            } else {
                this@boldWhenNotEmpty.typeface = Typeface.DEFAULT_BOLD
            }
        }
    })
}
