/*
 * Loads one page of discover shops through SearchNetApi on the IO dispatcher and publishes a
 * DiscoverState in the task's result. observe passes Success or Error to the caller and runs
 * onFinished after either one, then sets the state back to Loading, which it ignores.
 */
package com.brimeto.android.ui.discover

import com.fd.lib.task.SimpleTask
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner

class ShopDiscoverListTask(coroutineScope: CoroutineScope) :
    SimpleTask<DiscoverState>(coroutineScope) {

    /**
     * refresh is not sent to the server; it is only echoed in Success so the observer can choose
     * between replacing and appending.
     */
    fun start(refresh: Boolean, page: Int, cparam: String? = null) {
        launch(
            tFun = {
                val rsp = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(SearchNetApi::class.java)
                        .getDiscoverShops(page, cparam)
                }
                if (!rsp.isStatusSuccess) {
                    mutableResult.value = DiscoverState.Error(rsp.message)
                    return@launch
                }
                if (rsp.data?.docs == null) {
                    // A successful status with no docs still fails, with a null error, so Success
                    // never holds a null list.
                    mutableResult.value = DiscoverState.Error()
                    return@launch
                }
                rsp.data?.let { data ->
                    mutableResult.value = DiscoverState.Success(refresh, data.docs!!, data.cparam)
                }
            },
            eFun = {
                mutableResult.value = DiscoverState.Error(it)
            }
        )
    }


    fun observe(
        owner: LifecycleOwner,
        onSuccess: (DiscoverState.Success) -> Unit,
        onError: (Any?) -> Unit,
        onFinished: () -> Unit
    ) {
        result.observe(owner) { state ->
            when (state) {
                is DiscoverState.Loading -> {

                }
                is DiscoverState.Success -> {
                    onSuccess(state)
                    onFinished()
                    // Resetting to Loading clears the delivered outcome; the Loading branch is
                    // empty, so the reset fires no callback.
                    mutableResult.value = DiscoverState.Loading
                }
                is DiscoverState.Error -> {
                    onError(state.e)
                    onFinished()
                    mutableResult.value = DiscoverState.Loading
                }
            }
        }
    }
}
