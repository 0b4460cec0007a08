/*
 * Report tile: a click treats the item's shareURL as an in-app route path, resolves it through
 * RouteRegistry and opens it. The clipboard copy is off, and true is always returned.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import unnamed.RouteRegistry

class ShareReport @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    override val title: String
        get() = context.getString(R.string.report)
    override val icon: Int
        get() = R.drawable.ic_share_report

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        RouteRegistry.resolvePath(item.shareURL)
            .open(context)
        return true
    }
}
