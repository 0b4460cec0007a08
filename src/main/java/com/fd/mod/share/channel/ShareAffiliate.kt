/*
 * Promotion-link tile. With the base copy turned off, share neither copies copyContent nor shows
 * its clipboard toast. performShare instead copies the share URL itself, shows its own link-copied
 * toast and returns true.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import com.blankj.utilcode.util.ClipboardUtils

class ShareAffiliate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    override val title: String
        get() = context.getString(R.string.promotion_link)
    override val icon: Int
        get() = R.drawable.ic_share_affiliate

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        val link = item.shareURL

        ClipboardUtils.copyText(link);
        Toaster.show(R.string.share_copy_link_clipboard)
        return true
    }



}
