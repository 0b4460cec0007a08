/*
 * Completes a ShareData in place. Null or empty channel and tool lists get fixed defaults, and
 * then one ShareItem per name is appended to fullData and fullTools. Each item is taken from
 * configData or created fresh, has its null fields filled from data.data and takes the name as its
 * channel.
 */
package unnamed

import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareItem

/**
 * 将分享数据的默认渠道和工具补齐。
 */
open class ShareDefaults {

    fun addDefaultChannels(channels: MutableList<String>) {
        channels.add("whatsApp")
        channels.add("facebook")
        channels.add("instagram")
        channels.add("telegram")
        channels.add("twitter")
        channels.add("pinterest")
        channels.add("messenger")
    }

    fun addDefaultTools(toolsName: MutableList<String>) {
        toolsName.add("copyUrl")
        toolsName.add("copyInfo")
        toolsName.add("more")
    }

    /**
     * Only null fields are filled, so values already in a configured item win. With null data
     * nothing changes.
     */
    fun mergeMissing(item: ShareItem, data: ShareItem?) {
        if (data == null) return
        if (item.shareContent == null) {
            item.shareContent = data.shareContent
        }
        if (item.shareURL == null) {
            item.shareURL = data.shareURL
        }
        if (item.shareImage == null) {
            item.shareImage = data.shareImage
        }
        if (item.copyContent == null) {
            item.copyContent = data.copyContent
        }
    }

    fun collectItems(
        names: List<String>,
        target: MutableList<ShareItem>,
        data: ShareData
    ) {
        // Items are appended, not replaced, so calling fillDefaults twice on the same data adds
        // each name twice.
        names.forEach { name ->
            val item = data.configData?.get(name) ?: ShareItem()
            mergeMissing(item, data.data)
            item.channel = name
            target.add(item)
        }
    }

    fun fillDefaults(data: ShareData): ShareData {
        if (data.channels.isNullOrEmpty()) {
            data.channels = mutableListOf<String>().also { addDefaultChannels(it) }
        }
        collectItems(data.channels!!, data.fullData, data)

        if (data.tools.isNullOrEmpty()) {
            data.tools = mutableListOf<String>().also { addDefaultTools(it) }
        }
        collectItems(data.tools!!, data.fullTools, data)
        return data
    }
}
