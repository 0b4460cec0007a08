/*
 * Deletes a comment on the server and, on success, removes it locally, lowers the displayed count,
 * rebuilds the comment list and logs a deletion event; on failure it shows the server's message.
 */
package com.brimeto.android.note.ui

import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.view.Toaster

suspend fun VideoNoteDetailFragment.deleteCommentFromMenu(
    commentItem: NoteCommentItem
) {
    val response = noteCommentViewModel.deleteComment(commentItem)
    if (response.isStatusSuccess) {
        noteCommentViewModel.removeComment(commentItem)
        // the deleted comment counts together with its replies
        val newShareCount = (commentItem.subCommentCount + 1).let { detailViewModel.shareCountLiveData.value?.minus(it) }
        // With 3 replies and a count of 10 this stores 6; a null count stays null and is written
        // back and passed on as null.
        detailViewModel.shareCountLiveData.value = newShareCount

        val items =
            buildCommentItems(noteCommentViewModel.comments, newShareCount)
        commentListAdapter.replaceItems(items)

        EventCenter.getInstance().logEvent(
            null, "feed_comment",
            JSONObject().also {
                it["feed_id"] = detailViewModel.feedId
                // A missing comment id is logged as an empty string.
                it["id"] = commentItem.commentId ?: ""
                it["client_url"] = detailViewModel.deepLinkUri.toString()
                it["action"] = "d"
            }.toJSONString()
        )
    } else {
        Toaster.show(response.message)
    }
}
