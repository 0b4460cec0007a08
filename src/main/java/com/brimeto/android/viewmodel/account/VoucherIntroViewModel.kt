/*
 * Fetches a list of help entries from TransactionRepository.introList on the IO dispatcher, copies
 * it into introList and reports progress through introLive. Observers read introList after
 * introLive signals success.
 */
package com.brimeto.android.viewmodel.account

import com.brimeto.android.component.TaskLiveData
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.HelpInfo
import com.brimeto.android.repository.TransactionRepository
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoucherIntroViewModel : BaseViewModel() {

    var introList = arrayListOf<HelpInfo>()

    var introLive = TaskLiveData()

    fun launchIntroList() {
        val live = introLive
        live.start()
        viewModelScope.launch {
            try {
                val resource = requestIntroList()
                if (resource.isSuccess) {
                    // A missing data object and a missing list both end in the empty state, not in
                    // a failure.
                    val dataList = (resource.data as CommonDataResult<*, *>?)?.list
                    if (dataList != null) {
                        // Clearing before adding makes a repeated launch replace the list instead
                        // of appending to it.
                        introList.clear()
                        introList.addAll(dataList)
                        live.succeed()
                    } else {
                        live.empty()
                    }
                } else {
                    live.fail(resource.msg)
                }
            } catch (e: Throwable) {
                live.fail(e)
            } finally {
                // finish runs after succeed, empty or fail on every path, including when an
                // exception is thrown.
                live.finish()
            }
        }
    }

    suspend fun requestIntroList() = withContext(Dispatchers.IO) {
        TransactionRepository.introList()
    }

}
