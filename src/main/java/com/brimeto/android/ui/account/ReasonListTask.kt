/*
 * Loads the list of reasons from the user settings service on the IO dispatcher, inside
 * BaseTask.execute, and publishes the result as a ListState on the task's LiveData.
 */
package com.brimeto.android.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.task.BaseTask
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReasonListTask(viewModel: ViewModel, liveData: MutableLiveData<ListState>) :
    BaseTask<ListState>(viewModel, liveData) {

    fun fetchList() {
        execute {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(UserSettingsApiService::class.java).getReasonList()
                }
                if (!response.isSuccess) {
                    liveData().value = ListState.Error(response.msg)
                    return@execute
                }
                // Only a non-null, non-empty list becomes Success. Null data and an empty list
                // both fall through to the plain Error below.
                response.data?.let {
                    if (it.isNotEmpty()) {
                        liveData().value = ListState.Success(it)
                        return@execute
                    }
                }
                liveData().value = ListState.Error()
            } catch (e: Exception) {
                e.printStackTrace()
                liveData().value = ListState.Error(e)
            }
        }
    }
}
