/*
 * Sends the typed text either as a top-level comment or as a reply to the view model's selected
 * comment, in the dialog's lifecycle coroutine with bottomDialog shown until the call returns. A
 * successful result is linked to its parent and root, inserted into the view model and adapter,
 * scrolled to and logged; a failed one only toasts its message.
 */
package com.brimeto.android.note.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.DataItem
import unnamed.Tracker
import unnamed.traceIdFrom

internal class SendCommentClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false

        // Text is read before the coroutine starts, so later edits do not change what is sent.
        val commentContent = dialog.binding.etInput.text.toString()
        dialog.lifecycleScope.launch {
            dialog.bottomDialog.show()
            val replyComment = dialog.noteCommentViewModel.getSelectedComment()
            // A missing selection or a null commentId both give an empty id, which picks the
            // top-level sendComment path.
            val parentCommentId = replyComment?.commentId ?: ""
            val result = if (parentCommentId.isEmpty()) {
                dialog.noteCommentViewModel.sendComment(commentContent)
            } else {
                dialog.noteCommentViewModel.replyComment(commentContent, parentCommentId)
            }
            if (result.isStatusSuccess) {
                dialog.binding.etInput.text?.clear()
                val resultSuccess = result.data
                val type = if (parentCommentId.isNotEmpty()) {
                    resultSuccess?.parentCommentId = parentCommentId
                    2
                } else {
                    1
                }
                // Replies land one past getReplyPosition(), e.g. 4 gives row 5; top-level comments
                // go first at 0.
                val index = if (parentCommentId.isNotEmpty()) {
                    dialog.noteCommentViewModel.getReplyPosition() + 1
                } else {
                    0
                }
                if (dialog.noteCommentViewModel.getSelectedComment() != null && resultSuccess != null) {
                    // Root is the selected comment's rootCommentId, or its own commentId if that
                    // is null, so replying to a top-level comment roots at it.
                    val rootId = dialog.noteCommentViewModel.getSelectedComment()?.rootCommentId ?: dialog.noteCommentViewModel.getSelectedComment()?.commentId
                    resultSuccess.rootCommentId = rootId
                }
                val dataPosition = dialog.noteCommentViewModel.insertComment(resultSuccess)
                val item = DataItem(type, resultSuccess)
                dialog.rvAdapter.insertItem(index, item)
                if (index >= 0 && index < dialog.rvAdapter.itemCount) {
                    // If smooth scrolling throws, falls back to an immediate jump to the same row.
                    try {
                        dialog.binding.rvCommentList.smoothScrollToPosition(index)
                    } catch (e: Exception) {
                        Log.e("NoteCommentListDialog", "Failed to smooth scroll to inserted position $index", e)
                        dialog.binding.rvCommentList.scrollToPosition(index)
                    }
                }
                val count = dialog.detailViewModel.shareCountLiveData
                // Adds one to the current value; if that value is null, the LiveData is set to
                // null.
                count.setValue(dialog.detailViewModel.shareCountLiveData.getValue()?.plus(1))
                dialog.notifyDirtyIndex(dataPosition)
                dialog.hideInput()

                // report new comment
                val debugging = JSONObject()
                debugging.put("feed_id", dialog.detailViewModel.getFeedId())
                debugging.put("id", resultSuccess?.commentId ?: "")
                debugging.put("client_url", dialog.detailViewModel.getDeepLinkUri().toString())
                debugging.put("action", "c")
                EventCenter.getInstance().logEvent(null, "feed_comment", debugging.toJSONString())

                Tracker.report(result.traceIdFrom(), dialog.detailViewModel.getFeedId(), "feed_comment", "c")
            } else {
                Toaster.show(result.message)
            }

            dialog.bottomDialog.dismiss()
        }
        // Posted outside the coroutine, so the delay counts from the click, not from when the
        // request ends.
        view.postDelayed(
            SendCommentEnableRunnable(view),
            delay
        )
    }

}
