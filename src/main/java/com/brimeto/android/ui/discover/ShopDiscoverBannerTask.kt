/*
 * Fetches shop discover banners through SearchNetApi on the IO dispatcher and publishes the
 * outcome as a ShopBannerResult in the task's result. observe unwraps that result for a lifecycle
 * owner and passes the banner list or the error value to the matching callback.
 */
package com.brimeto.android.ui.discover

import com.fd.lib.task.SimpleTask
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.discover.models.ShopBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner

//取banner的Task
class ShopDiscoverBannerTask(coroutineScope: CoroutineScope) :
    SimpleTask<ShopBannerResult>(coroutineScope) {

    fun start() {
        launch({
            val rsp = withContext(Dispatchers.IO) {
                ServiceProvider.createService(SearchNetApi::class.java)
                    .shopDiscoverBanner()
            }
            // A non-success status publishes an Error carrying the response message and stops.
            if (!rsp.isStatusSuccess) {
                mutableResult.value = ShopBannerResult.Error(rsp.message)
                return@launch
            }
            // The list is null when the response has no data, so onSuccess must accept null.
            mutableResult.value = ShopBannerResult.Success(rsp.data?.list)
        }, {
            mutableResult.value =
                ShopBannerResult.Error(it)
        })
    }

    fun observe(
        owner: LifecycleOwner,
        onSuccess: (List<ShopBanner>?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        result.observe(owner) {
            when (it) {
                is ShopBannerResult.Success -> {
                    onSuccess(it.list)
                }
                is ShopBannerResult.Error -> {
                    onError(it.e)
                }
            }
        }
    }
}
