package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brimeto.lib.view.EmptyView

/**
 * Shows a loading, empty or error view over a screen's content; the view comes from the factory registered
 * in ViewFactory (EmptyStateViewFactory), which reuses the view it made before.
 */
object StatusViewLoader {
    const val STATUS_LOADING = 1
    const val STATUS_SUCCESS = 2
    const val STATUS_FAILED = 3
    const val STATUS_EMPTY = 4

    /** Makes the view for a status, or updates [convertView] when it can. */
    interface ViewFactory {
        fun createView(holder: Holder?, convertView: View?, status: Int): View
    }

    /** The status view of one container; [retryAction] runs when the user taps retry. */
    class Holder(val context: Context, private val container: ViewGroup, var retryAction: Runnable? = null) {
        private var statusView: View? = null

        fun showStatus(status: Int) {
            val factory = unnamed.ViewFactory.defaultFactory ?: return
            val view = factory.createView(this, statusView, status)
            if (view !== statusView) {
                reset()
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                statusView = view
            }
        }

        /** Takes the status view away, so the content shows again. */
        fun reset() {
            statusView?.let { container.removeView(it) }
            statusView = null
        }
    }
}

/** Puts [view] in the state of [status]: waiting, empty, retry, or hidden once loaded. */
fun showLoadStatus(view: EmptyView, status: Int) {
    when (status) {
        StatusViewLoader.STATUS_LOADING -> view.showWaiting()
        StatusViewLoader.STATUS_EMPTY -> view.showEmpty()
        StatusViewLoader.STATUS_FAILED -> view.showRetry()
        else -> view.hide()
    }
}
