/*
 * Edit tile: a click takes the feed detail from the note view model shared through the hosting
 * activity and opens NotePostActivity with it. Nothing is copied to the clipboard.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.postnote.ui.NotePostActivity

class ShareEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChannel(context, attrs, defStyleAttr) {

    /**
     * Resolved on first click; the view's context must be an AppCompatActivity or the cast throws.
     */
    val viewModel: NoteViewModel by lazy {
        (context as AppCompatActivity)
            .let { ViewModelProvider(it) }
            .get(NoteParentViewModel::class.java)
            .getNoteViewModel()
    }

    override val title: String
        get() = context.getString(R.string.Edit)
    override val icon: Int
        get() = R.drawable.ic_share_edit

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        // With no feed detail nothing opens, but true is still returned and the host is still
        // dismissed.
        viewModel.getFeedDetail()?.let {
            NotePostActivity.startPostActivity(context, it)
        }
        return true
    }
}
