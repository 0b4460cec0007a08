package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether a request for a context may go ahead: not when the context is an activity that is finishing or destroyed. */
object NetworkPolicy {
    @JvmStatic
    fun isAllowed(context: Context?): Boolean {
        var c = context ?: return false
        while (c !is Activity && c is ContextWrapper && c.baseContext != null) c = c.baseContext
        return c !is Activity || !(c.isFinishing || c.isDestroyed)
    }
}
