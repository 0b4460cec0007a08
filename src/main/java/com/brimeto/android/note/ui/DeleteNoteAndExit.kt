/*
 * Deletes the note; on success it broadcasts note_deleted locally and navigates back, otherwise it
 * shows the server's message.
 */
package com.brimeto.android.note.ui

import android.content.Intent
import com.brimeto.android.view.Toaster
import unnamed.LocalBroadcaster

suspend fun VideoNoteDetailFragment.deleteNoteAndExit() {
    val response = detailViewModel.deleteNote2()
    if (response.isStatusSuccess) {
        LocalBroadcaster.getInstance().sendBroadcast(Intent("note_deleted"))
        activityRef.onBackPressed()
    } else {
        Toaster.show(response.message)
    }
}
