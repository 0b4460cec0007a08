package unnamed

import android.view.View
import com.brimeto.lib.view.EmptyView

/**
 * The cover over a paged list: while loading, when empty and on error. An EmptyView cover shows
 * the decorator's empty icon and text, or its error icon with a retry; any other view is the list
 * itself (its refresh layout), which its callers pass, and stays shown with its own rows.
 */
class DefaultCoverView(
    private val coverView: View,
    private val decorator: ItemActionConfig? = null,
    private val retry: (() -> Unit)? = null
) : CoverView {

    override fun showLoading() {
        coverView.visibility = View.VISIBLE
        (coverView as? EmptyView)?.showWaiting()
    }

    override fun showContent() {
        coverView.visibility = if (coverView is EmptyView) View.GONE else View.VISIBLE
    }

    override fun showEmpty() {
        val emptyView = coverView as? EmptyView
        if (emptyView == null) {
            coverView.visibility = View.VISIBLE
            return
        }
        emptyView.visibility = View.VISIBLE
        emptyView.setEmptyDrawable(decorator?.leftIcon)
        decorator?.description?.let { emptyView.setEmptyText(it) }
        emptyView.showEmpty()
    }

    override fun showError() {
        val emptyView = coverView as? EmptyView
        if (emptyView == null) {
            coverView.visibility = View.VISIBLE
            return
        }
        emptyView.visibility = View.VISIBLE
        emptyView.setErrorDrawable(decorator?.rightIcon)
        retry?.let { action -> emptyView.setOnRetryListener { action() } }
        emptyView.showRetry()
    }
}
