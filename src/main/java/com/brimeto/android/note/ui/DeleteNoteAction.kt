/*
 * Deletes the current note through the detail view model; on success it broadcasts note_deleted
 * locally and goes back in the host activity, otherwise it shows the result message.
 */
package com.brimeto.android.note.ui

import android.content.Intent
import com.brimeto.android.view.Toaster
import unnamed.LocalBroadcaster

class DeleteNoteAction(private val fragment: NoteDetailFragment) {

    suspend fun run(){
        val result = fragment.detailViewModel.deleteNote2()
        if (result.isStatusSuccess) {
            val intent = Intent("note_deleted")
            LocalBroadcaster.getInstance().sendBroadcast(intent)
            // 触发返回行为
            NoteDetailFragment.getHostActivity(fragment).onBackPressed()
        } else {
            Toaster.show(result.message)
        }
    }
}
