/*
 * Loads the coupons available for a checkout and redeems a coupon code. Each call runs its request
 * on Dispatchers.IO inside a LifeScopeTask bound to the caller's LifecycleBoundData. Results reach
 * the caller only through the task's postSuccess or postError. A failed status posts the response
 * code and message and stops.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutCouponItem
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.fd.mod.trade.serviceapi.CouponApi
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import androidx.lifecycle.ViewModel

class CouponVM : ViewModel() {

    fun getCouponList(
        cur: String?,
        productL2: Long?,
        groupId: String?,
        checkoutItems: List<CheckoutItem>?,
        addressId: String? = null,
        lifeScopeCallback: LifecycleBoundData<CheckoutCouponInfo>,
    ) {
        LifeScopeTask(lifeScopeCallback).startTask { task ->
            val res = withContext(Dispatchers.IO) {
                // Only skuId and num of each checkout item go into the coupon request; null
                // checkoutItems becomes an empty list, so the request is still made.
                val items = checkoutItems?.map {
                    CheckoutCouponItem(it.skuId, it.num)
                } ?: emptyList()
                TradeCenterRepository.getCheckoutCoupon(cur, productL2, groupId, items, addressId)
            }
            // Status is checked before data, so a failed response never reaches the data check.
            if (!res.isStatusSuccess) {
                task.postError(res.code, res.message)
                return@startTask
            }
            val data = res.data
            // A success status with no data is reported as an error with no code or message.
            if (data == null) {
                task.postError()
                return@startTask
            }
            task.postSuccess(data)
        }
    }

    fun redeemCoupon(
        type: String = "promoCode",
        code: String,
        callback: LifecycleBoundData<String>,
    ) {
        // type defaults to "promoCode" and is sent as resourceType, with code as resourceId.
        LifeScopeTask(callback).startTask { task ->
            val res = withContext(Dispatchers.IO) {
                // A CouponApi service is created from ServiceProvider on every redeem call.
                ServiceProvider.createService(CouponApi::class.java).receiveCoupon(
                    resourceType = type,
                    resourceId = code,
                )
            }
            if (!res.isStatusSuccess) {
                task.postError(res.code, res.message)
                return@startTask
            }
            val data = res.data
            // Unlike getCouponList, a success status with null data still posts success, with an
            // empty message.
            task.postSuccess(data?.msg.orEmpty())
        }
    }
}
