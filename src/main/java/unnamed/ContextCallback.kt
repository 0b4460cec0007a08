/*
 * Declares a callback that receives an Android Context once one is ready.
 */
package unnamed

import android.content.Context

fun interface ContextCallback {
    fun onContextReady(context: Context)
}
