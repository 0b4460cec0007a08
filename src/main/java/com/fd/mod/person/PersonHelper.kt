/*
 * Wraps three remote calls as suspend functions. Each one looks up its service through
 * ServiceProvider, runs the call on the IO dispatcher and hands the ApiResponse back unchanged.
 */
package com.fd.mod.person

import com.fd.mod.account.AccountApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResponse

object PersonHelper {
    suspend fun customerUserInfo(userKey: String?, userId: String?): ApiResponse<UserInfo> {
        // The service methods return their result directly rather than suspending, so withContext
        // keeps that blocking call off the caller's thread until it finishes.
        return withContext(Dispatchers.IO) {
            ServiceProvider.getService(AccountApiService::class.java)
                .customerUserInfo(userKey, userId)
        }
    }

    suspend fun getUserPromotedCoupon(userIdentityId: String?): ApiResponse<UserPromotedCoupon> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.getService(AccountApiService::class.java)
                .getUserPromotedCoupon(userIdentityId)
        }
    }

    suspend fun receiveCoupon(
        resourceType: String,
        resourceId: String
    ): ApiResponse<ReceiveCouponSuccessData> {
        return withContext(Dispatchers.IO) {
            // Unlike the two account lookups above, this call goes to PersonApiService; nullable
            // arguments are not involved here.
            ServiceProvider.getService(PersonApiService::class.java)
                .receiveCoupon(resourceType = resourceType, resourceId = resourceId)
        }
    }
}
