/*
 * Deletes one note comment through the comment view model and, on success, removes it locally,
 * lowers the count in shareCountLiveData, rebuilds the adapter items and logs a feed_comment
 * event; on failure it shows the result message.
 */
package com.brimeto.android.note.ui

import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.view.Toaster

class CommentDeleteAction(private val fragment: NoteDetailFragment, private val commentItem: NoteCommentItem) {

    suspend fun run(){
        val result = fragment.noteCommentViewModel.deleteComment(commentItem)
        if (result.isStatusSuccess) {
            fragment.noteCommentViewModel.removeComment(commentItem)
            // The removed comment and its sub-comments all come off the count, so a comment with 3
            // replies lowers a count of 10 to 6.
            val commentCount = 1 + commentItem.subCommentCount
            val shareCount = fragment.detailViewModel.shareCountLiveData.f()
            // If the live data holds no value, this stays null and the null is written back.
            val repliesCount = shareCount?.minus(commentCount)
            fragment.detailViewModel.shareCountLiveData.o(repliesCount)
            val items = NoteDetailFragment.mapCommentList(fragment, fragment.noteCommentViewModel.comments, repliesCount)
            fragment.commentListAdapter.replaceItems(items)
            val json = JSONObject()
            json["feed_id"] = fragment.detailViewModel.feedId
            json["id"] = commentItem.commentId ?: ""
            json["client_url"] = fragment.detailViewModel.deepLinkUri.toString()
            json["action"] = "d"
            val params = json.toJSONString()
            EventCenter.getInstance().logEvent(null, "feed_comment", params)
        } else {
            Toaster.show(result.message)
        }
    }
}
