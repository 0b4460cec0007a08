/*
 * Runnable that turns clicks back on for its view; ThrottledClickListener2 posts it with a delay.
 */
package unnamed

import android.view.View

class ClickableResetTask2(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
