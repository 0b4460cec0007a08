/*
 * Delete tile: a click calls triggerRefresh on the note view model shared through the hosting
 * activity and returns true. Nothing is copied to the clipboard.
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

class ShareDelete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChannel(context, attrs, defStyleAttr) {

    /**
     * Created on first use from the activity-scoped NoteParentViewModel; the context must be an
     * AppCompatActivity or the cast throws.
     */
    val viewModel: NoteViewModel by lazy {
        (context as AppCompatActivity)
            .let { ViewModelProvider(it) }
            .get(NoteParentViewModel::class.java)
            .getNoteViewModel()
    }

    override val title: String
        get() = context.getString(R.string.Delete)
    override val icon: Int
        get() = R.drawable.ic_share_delete

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        viewModel.triggerRefresh()
        return true
    }
}
