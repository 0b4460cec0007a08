/*
 * Asks the repository for coupons that fit the checkout. It sends the checkout's currency, the
 * given discount, the default coupon's group and each item's sku and quantity.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutCouponItem
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.Resource

internal suspend fun selectCouponResource(
    checkoutInfo: CheckoutInfo,
    discount: Long,
    list: List<CheckoutItem>
): Resource<CheckoutCouponInfo> {
    val cur = checkoutInfo.cur
    // groupId is null when the checkout has no default coupon.
    val groupId = checkoutInfo.defaultCoupon?.groupId
    val items = list.map {
        CheckoutCouponItem(it.skuId, it.num)
    }
    return TradeCenterRepository.getCheckoutCoupon(cur, discount, groupId, items)
}
