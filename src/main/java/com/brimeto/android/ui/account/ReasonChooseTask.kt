/*
 * Sends the chosen reason code to the user settings service and reports the outcome as a
 * ReasonChooseState on the task's LiveData. submitReason runs inside BaseTask.execute. The request
 * runs on the IO dispatcher, and the state is set after withContext returns.
 */
package com.brimeto.android.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.task.BaseTask
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.util.ReasonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReasonChooseTask(viewModel: ViewModel, liveData: MutableLiveData<ReasonChooseState>) :
    BaseTask<ReasonChooseState>(viewModel, liveData) {

    fun submitReason(reasonCode: String?) {
        execute {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(UserSettingsApiService::class.java).reasonChoose(JsonObject().apply {
                        addProperty("reasonCode", reasonCode)
                    })
                }
                // A failed response reports the server message and returns before the result is
                // checked.
                if (!response.isSuccess) {
                    liveData().value = ReasonChooseState.Error(response.msg)
                    return@execute
                }
                // A missing or false result counts as a failure
                if (response.data != true) {
                    liveData().value = ReasonChooseState.Error()
                    return@execute
                }
                // This point is reached only when the service returned true.
                ReasonAnalytics.onReasonSubmitted()
                liveData().value = ReasonChooseState.Success
                // A null code also differs from BUY_FOR_SELF, so it triggers onOtherReasonChosen,
                // and this happens after Success is set.
                if (reasonCode != "BUY_FOR_SELF") {
                    ReasonHelper.onOtherReasonChosen()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                liveData().value = ReasonChooseState.Error(ex)
            }
        }
    }
}
