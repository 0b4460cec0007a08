/*
 * Refresh tile: its only action is the item's onShareItemClick callback. A ShareItem without a
 * callback only leads to the host dismissal. The clipboard copy is off.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R

class ShareRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    override val title: String
        get() = context.getString(R.string.refresh)
    override val icon: Int
        get() = R.drawable.ic_share_refresh

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override fun performShare(item: ShareItem): Boolean {
        item.onShareItemClick?.invoke(item)
        return true
    }
}
