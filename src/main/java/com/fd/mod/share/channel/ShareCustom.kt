/*
 * Tile whose action is the item's onShareItemClick callback, if one is set. Its empty title and
 * zero icon leave the shown caption and image to the ShareItem.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.mod.share.ShareItem

class ShareCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    override fun shouldCopyContent(): Boolean {
        return false
    }

    override val title: String
        get() = ""

    override val icon: Int
        get() = 0

    override fun performShare(item: ShareItem): Boolean {
        item.onShareItemClick?.invoke(item)
        return true
    }
}
