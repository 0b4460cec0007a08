/*
 * Holds optional image and text resource ids for an empty view, with its EmptyState hidden by
 * default.
 */
package unnamed

import com.fd.lib.widget.EmptyState

data class EmptyViewData(
    val emptyImageRes: Int? = null,
    val emptyTextRes: Int? = null,
    val emptyState: EmptyState = EmptyState.HIDE,
) {
    override fun toString(): String =
        "InteractEmptyViewData(emptyImageRes=$emptyImageRes, emptyTextRes=$emptyTextRes, emptyState=$emptyState)"
}
