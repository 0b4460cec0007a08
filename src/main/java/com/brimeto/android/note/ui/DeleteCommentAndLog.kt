/*
 * Runs the deletion through the dialog's view model. Only on success does it update the adapter, a
 * count on the detail view model and the dirty-index tracking, then log a "feed_comment" event
 * with action "d". On failure it only shows the returned message.
 */
package com.brimeto.android.note.ui

import com.alibaba.fastjson.JSONObject
import com.brimeto.android.note.model.NoteCommentItem
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.view.Toaster

// Deletes the comment, updates the list and count, then reports the deletion
suspend fun deleteCommentAndLog(
    dialog: NoteCommentListDialog,
    commentItem: NoteCommentItem,
    position: Int
) {
    val result = dialog.noteCommentViewModel.deleteComment(commentItem)
    if (result.isStatusSuccess) {
        val parentIndex = dialog.noteCommentViewModel.findCommentIndex(commentItem)
        val deletedNoteCommentCount = dialog.rvAdapter.removeComment(commentItem, position)
        // Subtracts the number of rows that removeComment reports as removed; a null count stays
        // null.
        dialog.detailViewModel.shareCountLiveData.value =
            dialog.detailViewModel.shareCountLiveData.value?.minus(
                deletedNoteCommentCount
            )
        dialog.notifyDirtyIndex(parentIndex)
        val json = JSONObject()
        json.put("feed_id", dialog.detailViewModel.feedId)
        json.put("id", commentItem.commentId ?: "")
        json.put("client_url", "${dialog.detailViewModel.deepLinkUri}")
        json.put("action", "d")
        val params = json.toJSONString()
        EventCenter.getInstance().logEvent(null, "feed_comment", params)
    } else {
        Toaster.show(result.message)
    }
}
