/*
 * Receives a coupon and copies the returned status and usage window onto the coupon.
 */
package com.brimeto.android.viewmodel

import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.await
import com.brimeto.android.model.item.Coupon

suspend fun ItemDetailActivityViewModel.receiveCouponTask(coupon: Coupon) {
    // A coupon already marked loading is ignored, so repeated taps send no second request.
    if (coupon.loading) return

    coupon.loading = true
    val api = ServiceProvider.createService(DetailNetApi::class.java)
    val call = api.detailReceiveCoupon(coupon.couponId)
    call.await(couponReceiveSource, coupon.couponId) { val res = this!! // the converter runs only with data
        res.apply {
            // changeFlag is computed before the fields are copied, so it compares the old coupon
            // values with the new response.
            changeFlag = (coupon.status != status) || coupon.useStartTime != useStartTime || coupon.useEndTime != useEndTime
        }.also { newLiveCoupon ->
            coupon.status = newLiveCoupon.status
            coupon.useStartTime = newLiveCoupon.useStartTime
            coupon.useEndTime = newLiveCoupon.useEndTime
        }
    }
}
