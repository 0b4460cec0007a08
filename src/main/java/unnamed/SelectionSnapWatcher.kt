/*
 * Watches a Spannable's selection. When the start or end cursor lands on or within a Labeled span,
 * it moves that cursor to the nearer edge of the span and leaves the other cursor where it is.
 * Only onSpanChanged acts; span additions and removals are ignored. The watcher receives these
 * callbacks only while it is set as a span on the text.
 */
package unnamed

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable

class SelectionSnapWatcher : SpanWatcher {
    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable?, what: Any?, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what == Selection.SELECTION_START) {
            // Acts only when the start position actually moved.
            if (ostart != nstart) {
                text?.apply {
                    // If several Labeled spans cover the position, only the first one returned is
                    // used.
                    val spans = this.getSpans(nstart, nend, Labeled::class.java)
                    spans?.firstOrNull()?.run {
                        // Example: for a span 10..20, a cursor at 14 goes to 10 and one at 15 goes
                        // to 20, because a tie picks the end.
                        val start = this@apply.getSpanStart(this)
                        val end = this@apply.getSpanEnd(this)
                        // Snap the selection to the nearer edge of the span
                        val index = if (Math.abs(nstart - end) <= Math.abs(nstart - start)) {
                            end
                        } else start

                        // The current selection end is kept, so only the start is snapped.
                        Selection.setSelection(this@apply, index, Selection.getSelectionEnd(this@apply))
                    }
                }
            }

        } else if (what == Selection.SELECTION_END) {
            if (ostart != nstart) {
                text?.apply {
                    val spans = this.getSpans(nstart, nend, Labeled::class.java)
                    spans?.firstOrNull()?.run {
                        val start = this@apply.getSpanStart(this)
                        val end = this@apply.getSpanEnd(this)
                        val index = if (Math.abs(nstart - end) <= Math.abs(nstart - start)) {
                            end
                        } else start

                        // Mirrors the start branch: the start is kept and only the end is snapped.
                        Selection.setSelection(this@apply, Selection.getSelectionStart(this@apply), index)
                    }
                }
            }
        }
    }

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
    }
}
