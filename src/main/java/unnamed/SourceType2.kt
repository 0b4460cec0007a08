/*
 * Holds string constants naming source types, such as note detail, search paste, payment or
 * wishlist. Each value is its constant's name in lowercase.
 */
package unnamed

object SourceType2 {
    const val NOTE_DETAIL = "note_detail"      // 笔记详情页
    const val SEARCH_PASTE = "search_paste"     // 搜索页粘贴链接
    const val PAYMENT = "payment"           // 支付页
    const val VENDOR_CONTACT = "vendor_contact"      // 供应商联系方式页
    const val GOODS_ORIGIN = "goods_origin"        // 商品原产地页
    const val SHOP_DOMAIN = "shop_domain"         // 店铺首页/官网
    const val ACCOUNT_LINK = "account_link"
    const val WISHLIST = "wishlist"
    const val OPEN_PLATFORM = "open_platform"
    const val SEARCH_DEAL_WEB = "search_deal_web"
    const val UNKNOWN = "unknown"            // 获取不到时的兜底
}
