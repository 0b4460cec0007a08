/*
 * Waits 100 ms in the calling coroutine, then calls the fragment's reload handler.
 */
package com.brimeto.android.note.ui

import kotlinx.coroutines.delay

internal suspend fun InitViewSecondDelayedAction(fragment: NoteDetailFragment) {
    delay(100)
    fragment.onReloadClick()
}
