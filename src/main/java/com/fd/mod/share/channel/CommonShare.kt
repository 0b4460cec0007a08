/*
 * Sends plain text to one fixed app chosen by subclasses through getTargetPackage: performShare
 * builds an ACTION_SEND intent, starts it and broadcasts the outcome.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.fd.mod.share.ShareItem

abstract class CommonShare: BaseChannel {

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun performShare(item: ShareItem): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage(getTargetPackage())
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        // The result of startIntent is both broadcast and returned, and a null item channel is
        // reported as an empty string.
        val ret = startIntent(intent)

        broadcastShareResult(item.channel ?: "", ret)

        return ret
    }

    abstract fun getTargetPackage(): String
}
