/*
 * Loads coupon statistics, the coupon dialog resource and paged coupon lists from the remote
 * coupon service, and wraps each reply in Output. Every method runs its service call on the IO
 * dispatcher, then turns a non-success status into a failure that carries the server's message.
 * The class holds no state, so its calls need no set order.
 */
package com.fd.mod.account.coupon

import com.fd.mod.account.coupon.model.CouponDialogResourceDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.ui.trade.model.CouponResp
import com.brimeto.android.ui.trade.model.CouponStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output

class CouponRepository {

    suspend fun getCouponCount(): Output<CouponStat> {
        val response = withContext(Dispatchers.IO) {
            ServiceProvider.getService(CouponApiService::class.java).getCouponCount()
        }
        if (!response.isStatusSuccess) {
            return Output.failure(response.message)
        }
        // A success status with no data still becomes a failure, without a message.
        return response.data?.let { Output.success(it) } ?: Output.failure()
    }

    suspend fun getCouponDialogResource(): Output<CouponDialogResourceDTO?> {
        val response = withContext(Dispatchers.IO) {
            ServiceProvider.getService(CouponApiService::class.java).getCouponDialogResource()
        }
        if (!response.isStatusSuccess) {
            return Output.failure(response.message)
        }
        // Only the first list entry is kept, and missing or empty data becomes a success holding
        // null.
        return response.data?.list?.firstOrNull()?.let { Output.success(it) } ?: Output.success(null)
    }

    suspend fun getCouponList(status: Int, page: Int): Output<CouponResp> {
        val response = withContext(Dispatchers.IO) {
            ServiceProvider.getService(CouponApiService::class.java).getCouponList(status, page)
        }
        if (!response.isStatusSuccess) {
            return Output.failure(response.message)
        }
        return response.data?.let { Output.success(it) } ?: Output.failure()
    }
}
