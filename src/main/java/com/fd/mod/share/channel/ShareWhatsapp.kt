/*
 * Shares the link and text to WhatsApp by opening a whatsapp send URI with ACTION_VIEW from the
 * parent, and reports failure through a toast and a broadcast.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import unnamed.Logger4

class ShareWhatsapp : BaseChannel {

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun performShare(item: ShareItem): Boolean {
        try {
            // the text is encoded so that '&' or '#' in the link do not cut it off
            val uri = Uri.parse("whatsapp://send?text=" + Uri.encode(item.shareURL + " " + "\n" + item.shareContent))
            // The text is the URL, a space, a newline, then the content, so URL "u" and content
            // "c" give "u%20%0Ac" after encoding.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With a null parent nothing starts, yet true is still returned.
            mParent?.startActivityForResult(intent, 11)
            return true
        } catch (e: Exception) {
            Logger4.e("share", "share whatsapp", e)
            Toaster.show("Whatsapp not found")
            // Only failures are broadcast here, and success is not.
            broadcastShareResult("whatsapp", false)
        }
        return false
    }

    override val icon: Int get() {
        return R.drawable.ic_share_whatsapp
    }

    override val title: String get() {
        return "WhatsApp"
    }
}
