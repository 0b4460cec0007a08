/*
 * Recognises IM service chat ids: one default service picked from a fixed name set, a fixed group
 * of Hacoo notification services, and any id that follows the _IM_…_Service pattern.
 */
package unnamed

object ImChatUtils {

    private val imServiceNames = setOf(
        "Fordeal_IM_Service",
        "Zenvolia_IM_Service",
        "Yepexpress_IM_Service",
        "Dealar_IM_Service",
        "Mecoo_IM_Service"
    )

    /**
     * The prefix is matched case-insensitively against "zenvolia", giving "Zenvolia_IM_Service".
     */
    val defaultImService: String?
        get() = imServiceNames.find {
            it.substringBefore("_IM_Service").equals("zenvolia", true)
        }

    /**
     * Rebuilt on every access; if no default is found, the set holds only the five Hacoo ids.
     */
    val allImServices: Set<String>
        get() = mutableSetOf<String>().apply {
            defaultImService?.let { add(it) }
            add("Hacoo_IM_Like_Service")
            add("Hacoo_IM_Follow_Service")
            add("Hacoo_IM_Comment_Service")
            add("Hacoo_IM_Checkout_Service")
            add("Hacoo_IM_Logistics_Service")
        }

    fun isDefaultImChat(chatId: String?): Boolean =
        !chatId.isNullOrEmpty() && chatId == defaultImService

    fun isImChat(chatId: String?): Boolean {
        if (chatId.isNullOrEmpty()) return false
        // The pattern fallback also accepts unlisted ids, e.g. "Shop_IM_Service" ends with
        // _Service and contains _IM_, so it counts as an IM chat.
        return allImServices.contains(chatId) ||
                (chatId.endsWith("_Service") && chatId.contains("_IM_"))
    }
}
