/*
 * On click, disables the view and, only when interaction info has loaded, shows the loading
 * dialog, calls dislikeFeed if the feed is liked or feedLike if not, and then dismisses the
 * dialog. The view is re-enabled when ClickableRestoreRunnable runs after delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class ProgressToggleClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        clickView.isClickable = false
        if (this.fragment.detailViewModel.interactInfo != null) {
            this.fragment.loadingDialog.show()
            if (this.fragment.detailViewModel.isLiked) {
                this.fragment.dislikeFeed()
            } else {
                this.fragment.feedLike()
            }
            this.fragment.loadingDialog.dismiss()
        }
        clickView.postDelayed(ClickableRestoreRunnable(clickView), delayMillis)
    }

}
