/*
 * Defines the two one-shot events the drafts list can report.
 */
package com.brimeto.android.postnote.draft

sealed class DraftAction {
    class DraftUpdated(val id: String) : DraftAction()
    class DraftRemoved(val id: String) : DraftAction()
}
