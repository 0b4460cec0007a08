/*
 * Open-in-browser tile: a click first runs the item's onShareItemClick callback, if one is set,
 * then opens shareURL through BrowserLauncher and always returns true. The clipboard copy is off.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import unnamed.BrowserLauncher

class ShareOpenWithBrowser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    override val title: String
        get() = context.getString(R.string.open_with_browser)
    override val icon: Int
        get() = R.drawable.ic_share_open_with_browser

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        item.onShareItemClick?.invoke(item);
        BrowserLauncher.openUrl(context, item.shareURL)
        return true
    }
}
