/*
 * Turns a list of ShareItem descriptions into concrete share channel objects bound to a Context.
 * Each item's channel value is compared by equality with a fixed set of string keys, and the
 * matching BaseChannel subclass is constructed. applyItem then passes the item to that instance's
 * setupView before it is returned. Items whose key is not recognised yield null and are dropped
 * from the list result, and the remaining items keep their input order.
 */
package unnamed

import android.content.Context
import com.fd.mod.share.ShareItem
import com.fd.mod.share.channel.BaseChannel
import com.fd.mod.share.channel.ShareAffiliate
import com.fd.mod.share.channel.ShareCopyInfo
import com.fd.mod.share.channel.ShareCopyLink
import com.fd.mod.share.channel.ShareCustom
import com.fd.mod.share.channel.ShareDelete
import com.fd.mod.share.channel.ShareEdit
import com.fd.mod.share.channel.ShareFacebook
import com.fd.mod.share.channel.ShareInstagram
import com.fd.mod.share.channel.ShareMessenger
import com.fd.mod.share.channel.ShareMore
import com.fd.mod.share.channel.ShareOpenWithBrowser
import com.fd.mod.share.channel.SharePin
import com.fd.mod.share.channel.SharePinterest
import com.fd.mod.share.channel.SharePostWithLink
import com.fd.mod.share.channel.ShareRefresh
import com.fd.mod.share.channel.ShareReport
import com.fd.mod.share.channel.ShareTelegram
import com.fd.mod.share.channel.ShareTwitter
import com.fd.mod.share.channel.ShareWhatsapp

/**
 * A singleton with no state of its own; every call constructs fresh channel instances.
 */
object ShareChannelFactory {
    /**
     * Builds one channel for each recognised item. An empty input, or a list holding only unknown
     * keys, gives an empty list.
     */
    fun createChannels(
        context: Context,
        channelList: List<ShareItem>
    ): List<BaseChannel> {
        return channelList.mapNotNull {
            createChannel(it, context)
        }.toList()
    }

    /**
     * Returns null rather than throwing for an unrecognised channel, which lets createChannels
     * filter the item out with mapNotNull.
     */
    fun createChannel(shareModel: ShareItem, context: Context): BaseChannel? {
        // Matching is exact and case-sensitive: "whatsApp" matches, but "whatsapp" or "WhatsApp"
        // falls through to else and gives null.
        when (shareModel.channel) {
            "delete" -> {
                // apply runs applyItem with the new channel as this, so setupView has already run
                // when the instance is returned.
                return ShareDelete(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "report" -> {
                return ShareReport(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "twitter" -> {
                return ShareTwitter(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "telegram" -> {
                return ShareTelegram(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "messenger" -> {
                return ShareMessenger(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "custom" -> {
                return ShareCustom(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "openWithBrowser" -> {
                return ShareOpenWithBrowser(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "copyInfo" -> {
                return ShareCopyInfo(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "postWithLink" -> {
                return SharePostWithLink(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "pinterest" -> {
                return SharePinterest(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "copyUrl" -> {
                // The key "copyUrl" maps to ShareCopyLink, so here the key and the class name
                // differ.
                return ShareCopyLink(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "edit" -> {
                return ShareEdit(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "pin" -> {
                return SharePin(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "more" -> {
                return ShareMore(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "refresh" -> {
                return ShareRefresh(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "instagram" -> {
                return ShareInstagram(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "facebook" -> {
                return ShareFacebook(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "affiliate" -> {
                return ShareAffiliate(context).apply {
                    applyItem(this, shareModel)
                }
            }

            "whatsApp" -> {
                return ShareWhatsapp(context).apply {
                    applyItem(this, shareModel)
                }
            }

            else -> {
                // Unknown keys end here; createChannels discards these nulls.
                return null
            }
        }
    }

    /**
     * Passes the item to the channel's setupView. Every branch above calls this on the instance it
     * creates, right after construction.
     */
    fun applyItem(model: BaseChannel, shareModel: ShareItem) {
        model.setupView(shareModel)
    }

}
