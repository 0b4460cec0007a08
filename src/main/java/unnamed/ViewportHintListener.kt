/*
 * Receives paging viewport hints and shown and hidden visibility changes.
 */
package unnamed


import androidx.paging.ViewportHint
interface ViewportHintListener {
    fun onViewportHint(hint: ViewportHint)
    fun onShown()
    fun onHidden()
}
