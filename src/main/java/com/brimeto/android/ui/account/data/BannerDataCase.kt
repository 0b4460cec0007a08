/*
 * Fetches a resource banner from the account API on the IO dispatcher and publishes it through a
 * state flow that starts as null.
 */
package com.brimeto.android.ui.account.data

import com.fd.mod.account.AccountApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ResourceBannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class BannerDataCase {
    private val _bannerState = MutableStateFlow<CommonDataResult<Any, ResourceBannerInfo>?>(null)
    val bannerState = _bannerState

    suspend fun execute() {
        try {
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.getService(AccountApiService::class.java).getResourceBanner(115161)
            }
            // On a non-success status, or on any exception, the earlier value stays in place, so
            // the flow keeps the last good banner or null.
            if (result.isStatusSuccess) {
                _bannerState.value = result.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
