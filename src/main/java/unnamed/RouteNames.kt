/*
 * Gathers route names as const strings, each a fixed path or a path template; because they are
 * const val, each value is inlined into callers at compile time, so changing one means rebuilding
 * those callers.
 */
package unnamed

object RouteNames {
    /**
     * Five entries, such as refund_apply_list/{orderNo}, end in a braced placeholder; the rest are
     * literal, and some, like pay/cashier, contain a slash.
     */
    const val SIGN = "sign"

    // 订单评价列表
    const val ORDER_COMMENT = "order_comment"

    // 售后协商历史
    const val REFUND_NEGOTIATION_HISTORY = "refund_negoti_history"

    //售后寄回信息
    const val REFUND_ADDRESS_PICKUP = "refund_addr_pickup"

    // 退款流水
    const val REFUND_TRANSACTION = "refund_transaction"

    // 选择售后的订单
    const val REFUND_APPLY_LIST = "refund_apply_list/{orderNo}"

    // 售后详情
    const val REFUND_DETAIL = "refund_detail/{revserNo}"

    // 收银台支付
    const val PAY_CASHIER = "pay/cashier"

    // 退款留言板
    const val REFUND_LEAVE_MESSAGE = "refund_leave_msg/{reverseNO}"

    // 地区
    const val REGION = "region"

    // 商品组合页
    const val GOODS_COMBO = "goods_combo"

    // 首页
    const val INDEX = "index"

    // 客服聊天页
    const val CUSTOMER_SERVICE_CHAT = "customservice/chat"

    // 客服入口
    const val CUSTOMER_SERVICE_ENTRY = "customservice/entry"

    // 商品详情
    const val DETAIL_WITH_ID = "detail/{id}"
    /**
     * This is the bare form of DETAIL_WITH_ID without the {id} segment; ORDER and ORDER_WITH_ID
     * are paired the same way.
     */
    const val DETAIL = "detail"

    // 订单详情
    const val ORDER_WITH_ID = "order/{id}"
    const val ORDER = "order"

    // 订单列表
    const val ORDER_LIST = "order_list"

    // 搜索
    const val SEARCH_SHORT = "s"
    /**
     * SEARCH_SHORT and SEARCH are different strings, so any match by value treats them as two
     * separate routes.
     */
    const val SEARCH = "search"

    // 我的优惠券
    const val COUPON = "coupon"

    //  领券中心
    const val COUPON_RECEIVE = "coupon_receive"

    // web
    const val WEB = "web"

    // 地址列表
    const val ADDRESS_LIST = "addresslist"

    // 店铺
    const val SHOP = "shop"

    //  我的余额
    const val BALANCE = "balance"

    //  流水详情
    const val TRANSACTION_DETAIL = "transaction/detail"

    // 分类
    const val CATEGORY = "category"

    // 个人中心
    const val ACCOUNT = "account"

    // 购物车
    const val CART = "cart"

    // 全部购物车
    const val FULL_CART = "full_cart"

    // 打开APP页面
    const val OPEN = "open"

    // 根跳转
    const val ROUTE = "route"

    // 消息中心
    const val NOTIFICATION_MAIN = "notification_main"

    /**
     * Plain single-segment value with no placeholder.
     */
    const val FLEX = "flex"
}
