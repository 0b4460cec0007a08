/*
 * Asks the repository for the coupons of one package, sending the checkout's cur, the default
 * coupon's groupId, the address from resolveAddressId and each chosen item reduced to its skuId
 * and quantity.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutCouponItem
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.NetResult

suspend fun OrderCheckoutVM.getCheckoutCouponResource(
    checkoutInfo: CheckoutInfo,
    selectedPackageId: Long,
    list: List<CheckoutItem>
): NetResult<CheckoutCouponInfo> {
    val cur = checkoutInfo.cur
    // groupId is null when the checkout has no default coupon.
    val groupId = checkoutInfo.defaultCoupon?.groupId
    val selectedItemList = list.map {
        CheckoutCouponItem(it.skuId, it.num)
    }
    return TradeCenterRepository.getCheckoutCoupon(
        cur,
        selectedPackageId,
        groupId,
        selectedItemList,
        resolveAddressId()
    )
}
