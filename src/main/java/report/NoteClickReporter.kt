package report

import unnamed.Tracker

/**
 * Reports a click on a product card of a note as the note's "item_click" feed event (Tracker), with the trace id of
 * the note's detail response and the clicked item's id.
 */
object NoteClickReporter {
    fun report(params: Pair<String?, String?>, itemId: String?) {
        Tracker.report(params.first, params.second, "item_click", itemId)
    }
}
