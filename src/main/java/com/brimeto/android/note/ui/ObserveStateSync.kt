/*
 * Extension that simply forwards to the fragment's onStateChanged.
 */
package com.brimeto.android.note.ui

internal fun VideoNoteDetailPlayerFragment.observeStateSync() {
    onStateChanged()
}
