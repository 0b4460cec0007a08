/*
 * On click, shows an unable-to-comment toast when the detail view model reports commenting
 * downgraded; otherwise it clears the reply target and calls onPickPhotoClick, keeping view
 * unclickable for delay milliseconds.
 */
package com.brimeto.android.note.ui

import android.view.View
import com.brimeto.android.view.Toaster
import com.fd.mod.itemdetail.ItemDetailResources

internal class CommentSubmitClickListener(
    val view: View,
    val delay: Long,
    val dialog: NoteCommentListDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // 禁止评论时仅提示
        if (dialog.detailViewModel.isCommentDowngraded()) {
            Toaster.show(
                dialog.hostActivity.resources.getString(ItemDetailResources.string.unable_to_comment)
            )
        } else {
            dialog.setReplyTarget(null, -1)
            dialog.onPickPhotoClick()
        }
        // Posted in both branches, so view is always re-enabled.
        view.postDelayed(
            CommentSubmitEnableRunnable(view),
            delay
        )
    }

}
