/*
 * Fetches the image search tips through the search network API. The service is created and called
 * on the IO dispatcher, so the suspend caller's thread is never blocked. The wrapped result is
 * returned unmapped.
 */
package com.fd.mod.search.data

import com.fd.mod.search.model.ImgSearchTipsDTO
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Resource

class ImgSearchRepository {
    suspend fun getImageSearchTips(): Resource<CommonDataResult<Any, ImgSearchTipsDTO?>?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(SearchNetApi::class.java).getImageSearchTips()
        }
    }
}
