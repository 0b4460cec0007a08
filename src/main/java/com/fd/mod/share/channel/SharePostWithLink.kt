/*
 * Post-with-link tile: a click opens the note_post_media_select route. The share URL is passed
 * under url, and from is set to other. The clipboard copy is skipped.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import unnamed.RouteRegistry

class SharePostWithLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChannel(context, attrs, defStyleAttr) {

    override val title: String
        get() = context.getString(R.string.post_with_link)
    override val icon: Int
        get() = R.drawable.ic_share_edit

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        // A null share URL opens nothing, yet true is still returned and the host is dismissed.
        item.shareURL?.let {
            val extras = Bundle().apply {
                putString("url", it)
                putString("from", "other")
            }
            RouteRegistry.resolvePath("note_post_media_select")
                .withExtras(extras)
                .open(context)
        }

        return true
    }
}
