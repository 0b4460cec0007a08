package com.fd.mod.share.channel

import android.content.Context
import android.util.AttributeSet
import com.brimeto.android.R

/**
 * Sends plain text to Telegram through CommonShare's single-app ACTION_SEND.
 */
class ShareTelegram: CommonShare {

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override val icon: Int get() {
        return R.drawable.ic_share_telegram
    }

    override val title: String get() {
        return "Telegram"
    }

    override fun getTargetPackage(): String {
        // CommonShare restricts the share intent to this package name.
        return "org.telegram.messenger"
    }
}
