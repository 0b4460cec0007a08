/*
 * Pin tile: a click toggles the pinned state through the note view model shared by the hosting
 * activity. Its caption and icon depend on isSharing, and the unpin pair is chosen when it is
 * true.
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

/**
 * pin
 */
class SharePin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChannel(context, attrs, defStyleAttr) {

    val viewModel: NoteViewModel by lazy {
        (context as AppCompatActivity)
            .let { ViewModelProvider(it) }
            .get(NoteParentViewModel::class.java)
            .getNoteViewModel()
    }

    /**
     * setupView reads this getter only when the item has no title of its own. The caption
     * therefore shows the state at setup time and does not change after togglePinned. Reading it
     * needs an AppCompatActivity context.
     */
    override val title: String
        get() = if (viewModel.isSharing()) {
            context.getString(R.string.unpin_from_profile)
        } else {
            context.getString(R.string.pin_to_profile)
        }

    override val icon: Int
        get() = if (viewModel.isSharing()) {
            R.drawable.icon_share_unpin
        } else {
            R.drawable.icon_share_pin
        }

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        viewModel.togglePinned()
        return true
    }
}
