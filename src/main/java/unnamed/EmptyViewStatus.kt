/*
 * Maps status codes 1 to 4 to EmptyView's waiting, hidden, retry and empty states; any other code
 * does nothing.
 */
package unnamed

import com.brimeto.android.view.EmptyView

internal fun EmptyView.applyStatus(status: Int) {
    when (status) {
        1 -> showWaiting()
        2 -> hide()
        3 -> showRetry()
        4 -> showEmpty()
        else -> Unit
    }
}
