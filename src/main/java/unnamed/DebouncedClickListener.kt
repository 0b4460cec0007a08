/*
 * Click listener that forwards a click to onDebouncedClick only when at least mIntervalMillis have
 * passed since the last forwarded click.
 */
package unnamed

import android.view.View

abstract class DebouncedClickListener(val mIntervalMillis: Long) : View.OnClickListener {

    private var mLastClickTime: Long = 0

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - mLastClickTime >= mIntervalMillis) {
            mLastClickTime = currentTime
            onDebouncedClick(v)
        }
    }
}
