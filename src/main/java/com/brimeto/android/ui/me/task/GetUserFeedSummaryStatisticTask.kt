/*
 * Fetches a user's feed summary statistic off the main thread and posts it to the task's result
 * only when the response reports success and carries non-null data; a failed status, missing data
 * or thrown error leaves the result untouched.
 */
package com.brimeto.android.ui.me.task

import com.fd.lib.task.SimpleTask
import com.fd.mod.account.AccountApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UserFeedSummaryStatistic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserFeedSummaryStatisticTask(coroutineScope: CoroutineScope) : SimpleTask<UserFeedSummaryStatistic>(coroutineScope) {

    fun start(userIdentityId: String?) {
        launch({
            // The service lookup and the request both run on Dispatchers.IO, and the checks below
            // resume on the launching scope's dispatcher.
            val res = withContext(Dispatchers.IO) {
                val service = ServiceProvider.getService(AccountApiService::class.java)
                service.getUserFeedSummaryStatistic(userIdentityId)
            }
            if (!res.isStatusSuccess) {
                return@launch
            }
            val statistic = res.data
            if (statistic == null) {
                return@launch
            }
            mutableResult.postValue(statistic)
        }, {
            // errors are ignored
        })
    }
}
