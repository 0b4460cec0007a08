/*
 * Implements CustomerServiceProvider by forwarding entry configuration work (loading, lookup,
 * binding a contact view) to CustomerConfig and message building to ChatMessageInfoUtil. It keeps
 * no state of its own, so loaded-entry state lives wherever CustomerConfig holds it. Shop and
 * item-list messages come back URL-encoded, order messages as a JSONObject, and custom messages as
 * a Serializable.
 */
package unnamed

import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.config.CustomerConfig
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import java.io.Serializable
import java.net.URLEncoder

public class CustomerServiceImpl : CustomerServiceProvider {

    override fun hasEntryConfig(pageKey: String): Boolean {
        return CustomerConfig.hasEntryConfig(pageKey)
    }

    override fun getEntryUrl(pageKey: String): String? {
        return CustomerConfig.getEntryUrl(pageKey)
    }

    /**
     * The built content is percent-encoded as UTF-8, so spaces become '+' and reserved characters
     * become %XX sequences; a caller that needs the raw content must decode it first.
     */
    override fun buildShopInfoMessage(url: String, imageUrl: String, shopTitle: String): String {
        return URLEncoder.encode(
            ChatMessageInfoUtil.buildCustomShopInfoMessageContent(url, imageUrl, shopTitle),
            "utf-8"
        )
    }

    override fun buildItemListMessage(
        itemId: String,
        imgUrl: String,
        title: String,
        attributeMap: String,
        price: String,
        clickUrl: String
    ): String {

        return URLEncoder.encode(
            ChatMessageInfoUtil.buildCustomItemListMessage(
                itemId,
                imgUrl,
                title,
                attributeMap,
                price,
                clickUrl
            ),
            "utf-8"
        )
    }

    override fun buildCustomMessage(messageJsonString: String): Serializable {
        return ChatMessageInfoUtil.buildCustomMessage(messageJsonString)
    }

    override fun buildOrderMessage(
        orderStatus: String,
        statusKey: String,
        orderId: String,
        items: List<String>,
    ): JSONObject {
        // Unlike the shop and item-list builders, this result is returned as a JSONObject without
        // URL encoding.
        return ChatMessageInfoUtil.buildCustomOrderMessageContent(
            orderStatus,
            statusKey,
            orderId,
            items
        )
    }

    /**
     * The force flag is passed through unchanged to CustomerConfig.fetchCustomerEntryConfig.
     */
    override fun fetchCustomerEntry(force: Boolean) {
        CustomerConfig.fetchCustomerEntryConfig(force)
    }

    override fun isEntryLoaded(): Boolean {
        return CustomerConfig.isEntryLoaded()
    }

    override fun bindContactUs(
        context: Context,
        pageName: String,
        contactUs: View,
        getCustomServiceEntry: (() -> JSONObject)?,
        generateMessageFunc: (() -> String)?,
    ) {
        // Both callbacks are nullable and are forwarded as given, so a null supplier reaches
        // CustomerConfig as null.
        CustomerConfig.bindContactUs(
            context,
            pageName,
            contactUs,
            getCustomServiceEntry,
            generateMessageFunc
        )
    }

    /**
     * Only runs the interface's default initialize; this class adds no setup of its own.
     */
    override fun initialize() {
        super.initialize()
    }
}
