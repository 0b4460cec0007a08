/*
 * Opens the system chooser with the link and text, so the user can pick any app that accepts plain
 * text, then logs an analytics event.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.share.ShareItem
import com.brimeto.android.R

class ShareMore: BaseChannel {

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
        intent.putExtra(Intent.EXTRA_TEXT, item.shareURL + "\n" + item.shareContent)
        // Assigning flags here replaces any flags set before.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The chooser wraps the send intent with no title, and the result of startIntent is
        // ignored, so the method returns true even if nothing starts.
        Intent.createChooser(intent, null).apply {
            startIntent(this)
        }
        EventCenter.getInstance().logEvent(null, "event_share_more", null)
        return true
    }

    override val icon: Int get() {
        return R.drawable.ic_share_more
    }

    override val title: String get() {
        return context.getString(R.string.share_more)
    }
}
