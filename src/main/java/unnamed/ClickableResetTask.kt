/*
 * Runnable that makes the given view clickable again when run.
 */
package unnamed

import android.view.View

class ClickableResetTask(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
