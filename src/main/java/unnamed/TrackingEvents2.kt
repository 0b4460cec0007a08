/*
 * Collects string constants named for top-up, address, checkout, payment and cart actions. Each
 * one is a const val on an object, so Kotlin inlines the string into its callers and Java sees a
 * public static final field. A changed value therefore reaches callers only after they are
 * recompiled. Any code reading these keys sees the string value, not the constant name.
 */
package unnamed

/**
 * Holds no state and no methods. The constants are grouped by screen prefix, and several groups
 * come in exposure, open and close sets.
 */
object TrackingEvents2 {
    /**
     * The value repeats the constant name in lower case, the pattern most keys here follow.
     */
    const val EVENT_TOPUP_CONTINUE_SHOPPING_CLICKED = "event_topup_continue_shopping_clicked"
    /**
     * Sits next to the key above with a distinct value, because equal values could not be told
     * apart by whatever reads them.
     */
    const val EVENT_TOPUP_ORDER_LIST_CLICKED = "event_topup_order_list_clicked"
    /**
     * Carries no screen prefix, so its uses should be checked before the value is changed.
     */
    const val SWITCH_ADDRESS_CLICK = "switch_address_click"

    /**
     * checkout页手动输入促销码输入框展示
     */
    const val CHECKOUT_PROMO_CODE_INPUTBOX_SHOWED = "checkout_promo_code_inputbox_showed"

    /**
     * 点击View item 按钮
     */
    const val CHECKOUT_VIEWITEMS_CLICK = "checkout_viewitems_click"

    /**
     * checkout页点击入口曝光
     */
    const val CHECKOUT_CASHBACK_EXPOSURE = "checkout_cashback_exposure"

    /**
     * checkout页点击Open用于点击cashback入口
     */
    const val CHECKOUT_CASHBACK_OPENCLICK = "checkout_cashback_openclick"

    /**
     * checkout页cashback弹窗点击关闭
     */
    const val CHECKOUT_CASHBACK_CLOSECLICK = "checkout_cashback_closeclick"

    /**
     * Starts a balance set that mirrors the cashback set above, with the same exposure, openclick
     * and closeclick suffixes.
     */
    const val CHECKOUT_BALANCE_EXPOSURE = "checkout_balance_exposure"

    const val CHECKOUT_BALANCE_OPENCLICK = "checkout_balance_openclick"

    const val CHECKOUT_BALANCE_CLOSECLICK = "checkout_balance_closeclick"

    /**
     * checkout_subordertotal_openclick（用于统计父子订单入口的点击）
     */
    const val CHECKOUT_SUBORDERTOTAL_OPENCLICK = "checkout_subordertotal_openclick"

    /**
     * checkout_subordertotal_closeclick（主子单toast关闭按钮的点击）
     */
    const val CHECKOUT_SUBORDERTOTAL_CLOSECLICK = "checkout_subordertotal_closeclick"

    /**
     * checkout_vip_dialog_showed（vip 标签点击弹窗曝光）
     */
    const val CHECKOUT_VIP_DIALOG_SHOWED = "checkout_vip_dialog_showed"

    //首次点击Card number输入框
    const val EVENT_PAYMENT_CARD_INPUT_CLICKED = "event_payment_card_input_clicked"

    //付款方式点击行为跟踪
    const val EVENT_PAYMENT_METHOD_SELECTED = "event_payment_method_selected"
    //跟踪3DS页面弹出展示
    const val EVENT_PAYMENT_3DS_PAGE_REQUEST = "event_payment_3ds_page_request"
    //ayden 3ds result
    const val PAYMENT_AYDEN_3DS_RESULT = "PAYMENT_AYDEN_3DS_REUSULT"
    //手动邮箱认证页展示
    const val PAY_RESULT_EMAIL_PAGE_SHOWED = "pay_result_email_page_showed"
    //手动邮箱认证验证点击（按钮点击）
    const val PAY_RESULT_EMAIL_VERIFY_TRIGGER = "pay_result_email_verify_trigger"
    //cashier内弹窗邮箱认证弹窗
    const val PAY_CASHIER_EMAIL_VERIFY_POP_SHOWED = "pay_cashier_email_verify_pop_showed"
    //cashier弹窗内提交按钮
    const val PAY_CASHIER_EMAIL_VERIFY_POP_SUBMITTED = "pay_cashier_email_verify_pop_submited"
    /**
     * Exposure counterpart of EVENT_PAYMENT_METHOD_SELECTED, keeping the event_payment_ prefix
     * rather than pay_.
     */
    const val EVENT_PAYMENT_METHOD_EXPOSURE = "event_payment_method_exposure"
    //点击view more method
    const val PAY_CASHIER_CLICK_VIEW_MORE_METHOD = "pay_cashier_click_view_more_method"
    /**
     * Pairs with PAYMENT_ONEY_NUM_SELECTED_TIME below, which shares this prefix and adds _time.
     */
    const val PAYMENT_ONEY_NUM_SELECTED = "payment_oney_num_selected"
    //统计首屏oney方式选中（展示）后多久有操作
    const val PAYMENT_ONEY_NUM_SELECTED_TIME = "payment_oney_num_selected_time"
    //支付方式vip提示弹窗展示
    const val PAY_VIP_TIP_SHOWED = "pay_vip_tip_showed"
    //支付方式vip提示弹窗点击
    const val PAY_VIP_TIP_CLICKED = "pay_vip_tip_clicked"
    //统计klarna widget 展示时间payment_klarna_widget_load_time
    const val PAYMENT_KLARNA_WIDGET_LOAD_TIME = "payment_klarna_widget_load_time"
    /**
     * Cart edit状态下Delete按钮的点击
     */
    const val CART_EDIT_DELETE_CLICKED = "cart_edit_delete_clicked"
    /**
     * Cart edit状态下Add to Wishlist按钮的点击
     */
    const val CART_EDIT_ADDTOWISHLIST_CLICKED = "cart_edit_addtowishlist_clicked"
    /**
     * 全选按钮点击
     */
    const val CART_SELECTALL_CLICKED = "cart_selectall_clicked"
    /**
     * cart页优惠券入口按钮点击
     */
    const val CART_COUPON_PROMO_CLICKED = "cart_coupon_promo_clicked"
    /**
     * Cart页Invalid商品列表商品Delete按钮的点击
     */
    const val CART_ITEM_DELETE_CLICKED = "cart_item_delete_clicked"
    /**
     * 底部Clear按钮的点击
     */
    const val CART_INVALIDLIST_DELETE_CLICKED = "cart_invalidlist_delete_clicked"
    /**
     * cart_item_morelikethis_clicked（embraceMore like this按钮点击）
     */
    const val CART_ITEM_MORELIKETHIS_CLICKED = "cart_item_morelikethis_clicked"
    /**
     * cart_item_movetowishlist_clicked（Move to wish list按钮点击）
     */
    const val CART_ITEM_MOVETOWISHLIST_CLICKED = "cart_item_movetowishlist_clicked"
    /**
     * cart_invaliditems_morelikethis_clicked（embraceMore like this按钮点击）
     */
    const val CART_INVALIDITEMS_MORELIKETHIS_CLICKED = "cart_invaliditems_morelikethis_clicked"
    /**
     * cart_invalidlist_movetowishlist_clicked（Move to wish list按钮点击）
     */
    const val CART_INVALIDLIST_MOVETOWISHLIST_CLICKED = "cart_invalidlist_movetowishlist_clicked"
    /**
     * Invalid商品列表商品SKU选择按钮的点击
     */
    const val CART_INVALIDSKUSWITCH_CLICKED = "cart_invalidskuswitch_clicked"
    /**
     * Cart页可购买商品列表商品sku规格切换点击
     */
    const val CART_SKUSWITCH_CLICKED = "cart_skuswitch_clicked"
    /**
     * cart_skunumbercontrol_clicked（对应购物车页数量加减按钮点击）
     */
    const val CART_SKUNUMBERCONTROL_CLICKED = "cart_skunumbercontrol_clicked"
    /**
     * cart_edit_clicked
     */
    const val CART_EDIT_CLICKED = "cart_edit_clicked"
    /**
     * Follows the cart_..._clicked form shared by most cart keys here. The last two keys below end
     * in _click instead, so the suffix cannot be assumed.
     */
    const val CART_ACTIVITY_ENTRY_CLICKED = "cart_activity_entry_clicked"
    /**
     * cart_sku_num_click（购物车商品规格修改按钮点击）
     */
    const val CART_SKU_NUM_CLICK = "cart_sku_num_click"
    /**
     * count等于0时点击delete
     */
    const val CART_SKU_DELETE_CLICK = "cart_sku_delete_click"
}
