/*
 * Fetches the next page of a comment's replies from its cursor. On success it stores them in the
 * view model, marks the returned index dirty and swaps the load-more row for the reply rows; on
 * failure it only shows a toast.
 */
package com.brimeto.android.note.ui

import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.view.Toaster
import unnamed.DataItem

// Replaces the "load more" row at position with the fetched replies
suspend fun loadMoreReplies(dialog: NoteCommentListDialog, loadMoreReply: CommentMoreReply, position: Int) {
    val resultData =
        dialog.noteCommentViewModel.getFeedSubCommentList(loadMoreReply.commentId!!, loadMoreReply.cursor)
    if (resultData.isStatusSuccess) {
        val datas = mutableListOf<DataItem<*>>()
        resultData.data?.let {
            val replyDirtyIndex =
                dialog.noteCommentViewModel.appendSubComments(loadMoreReply.commentId, it)
            dialog.notifyDirtyIndex(replyDirtyIndex)
            it.docs?.forEach {
                datas.add(DataItem(2, it))
            }
            // Adds a fresh load-more row with the next cursor while the server reports more.
            if (it.hasMore) {
                datas.add(
                    DataItem(
                        3,
                        CommentMoreReply(
                            loadMoreReply.commentId,
                            it.cursor
                        )
                    )
                )
            }
        }
        // With null data the row is still removed and nothing replaces it.
        dialog.rvAdapter.removeItemAt(position)
        dialog.rvAdapter.insertItems(position, datas)
    } else {
        Toaster.show(resultData.message)
    }
}
