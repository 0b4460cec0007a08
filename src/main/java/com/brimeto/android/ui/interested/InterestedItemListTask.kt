/*
 * Fetches the interested-item list on an IO thread and posts it as Loaded. It posts Failed when
 * the call is unsuccessful, throws or returns no data. Observers get Loaded data through onSuccess
 * and errors through onError. Unlike the choose task, the state is never reset, so a newly
 * attached observer receives the last state again.
 */
package com.brimeto.android.ui.interested

import androidx.lifecycle.LifecycleOwner

import com.fd.lib.task.SimpleTask
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.InterestedItemMakeup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterestedItemListTask(coroutineScope: CoroutineScope) :
    SimpleTask<ListState>(coroutineScope) {

    private fun dispatchResult(
        onSuccess: (InterestedItemMakeup) -> Unit, onError: (Any?) -> Unit,
        it: ListState
    ) {
        when (it) {
            is ListState.Failed -> onError(it.error)
            is ListState.Loaded -> onSuccess(it.data)
        }
    }

    private fun postError(task: InterestedItemListTask, it: Exception) {
        task.mutableResult.postValue(ListState.Failed(it))
    }

    /**
     * True only when the latest state is Loaded with a non-null, non-empty item list. It is false
     * before any load and after a failure. Because postValue applies later, a state just posted
     * may not show here yet.
     */
    fun hasItems(): Boolean {
        val state = result.value
        if (state is ListState.Loaded) {
            state.data.itemList()?.let {
                return it.isNotEmpty()
            }
        }
        return false
    }

    fun observe(
        owner: LifecycleOwner, onSuccess: (InterestedItemMakeup) -> Unit,
        onError: (Any?) -> Unit
    ) {
        result.observe(owner, { dispatchResult(onSuccess, onError, it) })
    }

    fun loadItems() {
        val task = this
        launch({
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.createService(UserSettingsApiService::class.java)
                    .getInterestedItemList(122598)
            }
            if (!result.isSuccess) {
                task.mutableResult.postValue(ListState.Failed(result.error))
                return@launch
            }
            val data = result.data
            // A successful call with a null body is still reported as Failed, with no cause.
            if (data == null) {
                task.mutableResult.postValue(ListState.Failed())
                return@launch
            } else {
                task.mutableResult.postValue(ListState.Loaded(data))
            }
        }, {
            // Thrown exceptions are wrapped as Failed, so observers see them through onError.
            postError(task, it)
        })
    }
}
