/*
 * Pages through transaction records with maxId as the cursor: each launchTransactions call
 * requests COUNT_PER_PAGE records for the current maxId on an IO thread, appends them to
 * transactions and reports state through transactionsLive.
 */
package com.brimeto.android.viewmodel.account

import com.brimeto.android.component.TaskLiveData
import com.brimeto.android.model.TransactionRecordInfo
import com.brimeto.android.repository.TransactionRepository
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionRecordViewModel : BaseViewModel() {

    var maxId = 0L
    var hasMore = false
    var loading = false
    val COUNT_PER_PAGE = 20

    var transactions = ArrayList<TransactionRecordInfo>()
    var transactionsLive = TaskLiveData()

    fun launchTransactions() {
        val live = transactionsLive
        with(live) {
            start()
            viewModelScope.launch {
                try {
                    val resource = requestTransactions()
                    if (!resource.isSuccess) {
                        setError(resource.message())
                        return@launch
                    }
                    val data = resource.data
                    if (data == null) {
                        setEmpty()
                        return@launch
                    }

                    // A zero maxId marks a first-page load, so old results are dropped before
                    // appending; to reload from the start, maxId must be set back to 0 first.
                    if (maxId == 0L) {
                        transactions.clear()
                    }
                    // An empty page ends paging. Otherwise the last record's id becomes the next
                    // cursor: a page ending with id 1040 makes the next request use maxId 1040.
                    // hasMore stays true after any non-empty page, even a short one.
                    if (data.size == 0) {
                        hasMore = false
                    } else {
                        maxId = data.last().id
                        hasMore = true
                    }
                    transactions.addAll(data)
                    setSuccess()
                } catch (e: Throwable) {
                    setError(e)
                } finally {
                    finish()
                }
            }
        }
    }

    suspend fun requestTransactions() = withContext(Dispatchers.IO) {
        TransactionRepository.getTransactionRecords(maxId, COUNT_PER_PAGE)
    }

}
