/*
 * Requests a coupon selection for the checkout's current price info on the IO dispatcher, posting
 * the error code and message on failure. Missing price info ends the task without posting
 * anything.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LifeScopeTask<CheckoutCouponInfo>.selectCouponTask(
    model: CheckoutInfo,
    vm: OrderCheckoutVM,
    selectedItems: List<CheckoutItem>
) {
    val priceInfo = model.priceInfo ?: return
    val productDiscountWithOutL2 = priceInfo.productDiscountWithOutL2

    val result = withContext(Dispatchers.IO) {
        selectCouponResource(model, productDiscountWithOutL2, selectedItems)
    }
    val data = result.data
    if (!result.isStatusSuccess || data == null) {
        postError(result.code, result.message)
        return
    }
    // Assigned before postSuccess, so vm already holds the new coupon info when success is
    // delivered.
    vm.couponInfo = data
    postSuccess(data)
}
