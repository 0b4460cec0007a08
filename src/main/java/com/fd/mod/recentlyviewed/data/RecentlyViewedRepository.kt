/*
 * Runs recently-viewed API calls on the IO dispatcher and returns each call's Resource unchanged.
 * The service is requested from ServiceProvider on every call.
 */
package com.fd.mod.recentlyviewed.data

import com.fd.mod.recentlyviewed.api.RecentlyViewedApiService
import com.fd.mod.recentlyviewed.api.UserTraceEditItemIds
import com.fd.mod.recentlyviewed.model.RecentlyViewedPageDTO
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Resource

class RecentlyViewedRepository {

    /**
     * The ids are wrapped in UserTraceEditItemIds to form the request body, and an empty list is
     * sent as-is.
     */
    suspend fun editUserTrace(ids: List<Long>): Resource<Boolean> = withContext(Dispatchers.IO) {
        ServiceProvider.createService(RecentlyViewedApiService::class.java)
            .editUserTrace(UserTraceEditItemIds(ids))
    }

    suspend fun getUserTraceList(page: Int): Resource<RecentlyViewedPageDTO> =
        withContext(Dispatchers.IO) {
           // The page size is fixed at 20, so the caller chooses only the page number.
           return@withContext ServiceProvider.createService(RecentlyViewedApiService::class.java)
               .getUserTraceList(page,20)

        }
}
