/*
 * Wraps a view and an optional decorator in a DefaultCoverView and returns it as a CoverView.
 */
package unnamed

import android.view.View

object CoverViewFactory {
    fun createCover(
        coverView: View,
        decorator: ItemActionConfig? = null,
        retry: (() -> Unit)? = null
    ): CoverView {
        return DefaultCoverView(coverView, decorator)
    }
}
