/*
 * Extends HomePopInfo with a coupon list and the images, colors and button text that style a
 * coupon pop-up.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Fields default to null except show_close_btn, which starts at 1, so the close button shows
 * unless set to 0.
 */
@Keep
class HomePopCouponInfo : HomePopInfo(), Serializable {
    //优惠券列表
    var coupon_list: List<CouponItemInfo>? = null

    // 顶部标题背景图
    var bg_img_head: String? = null

    // 弹窗中间背景图
    var bg_img_body: String? = null

    // 底部按钮背景图
    var btn_img: String? = null

    // 优惠券背景图
    var coupon_img: String? = null

    // 弹窗中间背景色
    var body_bg_color: String? = null

    // 优惠券文字颜色
    var coupon_text_color: String? = null

    // 底部按钮文案
    var btn_text: String? = null

    // 底部按钮文字颜色
    var btn_text_color: String? = null

    //是否展示关闭按钮 1：展示（默认） 0：不展示
    var show_close_btn: Int = 1
}
