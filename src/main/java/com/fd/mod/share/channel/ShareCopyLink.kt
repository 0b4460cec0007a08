/*
 * Copies only the share URL to the clipboard, confirms with a toast and logs an event, without
 * starting another app.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import com.blankj.utilcode.util.ClipboardUtils

class ShareCopyLink: BaseChannel {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * Overrides a BaseChannel hook to return false, the same as ShareCopyInfo.
     */
    override fun shouldCopyContent(): Boolean {
        return false
    }


    override fun performShare(item: ShareItem): Boolean {
        ClipboardUtils.copyText(item.shareURL)

        Toaster.show(R.string.share_copy_link_clipboard)

        EventCenter.getInstance().logEvent(null, "event_copy_link", null)

        // Always true, because no step here reports a failure, and the content text is left out of
        // the copy.
        return true
    }


    override val icon: Int get() {
        return R.drawable.ic_share_link
    }

    override val title: String get() {
        return context.getString(R.string.copy_link)
    }

}
