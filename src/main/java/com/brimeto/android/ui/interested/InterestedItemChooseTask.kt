/*
 * Saves the chosen interests on an IO thread and reports the outcome through the task's LiveData.
 * saveInterests sends the positive ids and posts Conflict when the service returns true. Otherwise
 * it posts Failed, and thrown exceptions also become Failed. observe hands Conflict to onSuccess
 * and Failed to onError, then posts Completed, so a re-delivered value triggers no callback.
 */
package com.brimeto.android.ui.interested

import androidx.lifecycle.LifecycleOwner

import com.fd.lib.task.SimpleTask
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.InterestedItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterestedItemChooseTask(coroutineScope: CoroutineScope) :
    SimpleTask<ChooseState>(coroutineScope) {

    private fun dispatchResult(
        onSuccess: () -> Unit, onError: (Any?) -> Unit, task: InterestedItemChooseTask,
        it: ChooseState
    ) {
        when (it) {
            is ChooseState.Conflict -> {
                onSuccess()
            }
            is ChooseState.Failed -> onError(it.error)
            is ChooseState.Completed -> return
        }
        // reset so the result is delivered only once
        task.mutableResult.postValue(ChooseState.Completed)
    }

    private fun postError(task: InterestedItemChooseTask, it: Exception) {
        task.mutableResult.postValue(ChooseState.Failed(it))
    }

    fun observe(
        owner: LifecycleOwner, onSuccess: () -> Unit,
        onError: (Any?) -> Unit
    ) {
        // The lambda's it is the ChooseState, and this is the task whose result gets reset after
        // dispatch.
        result.observe(owner, { dispatchResult(onSuccess, onError, this, it) })
    }

    fun saveInterests(selectedList: List<InterestedItem>) {
        val task = this
        launch({
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.createService(UserSettingsApiService::class.java)
                    .customerInterestSave(
                        JsonObject().also {
                            val arr = JsonArray()
                            // Null ids become 0 and are then dropped along with any non-positive
                            // id. For example, ids 5, null and -2 send [5].
                            selectedList.map { selected -> selected.collect_goodsId ?: 0L }
                                .filter { selected -> selected > 0 }
                                .forEach { id -> arr.add(id) }
                            it.add("interestList", arr)
                        }
                    )
            }
            if (!result.isSuccess) {
                task.mutableResult.postValue(ChooseState.Failed(result.error))
                return@launch
            }
            val data = result.data
            // Only a body of true counts as Conflict. A null or false body posts Failed with no
            // error attached.
            if (data != null && data) {
                task.mutableResult.postValue(ChooseState.Conflict)
                return@launch
            } else {
                task.mutableResult.postValue(ChooseState.Failed())
            }
        }, {
            // Exceptions thrown while launching or calling the service arrive here and are posted
            // as Failed.
            postError(task, it)
        })
    }
}
