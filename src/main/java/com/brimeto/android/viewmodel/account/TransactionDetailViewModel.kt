/*
 * Loads one transaction's detail on an IO thread and stores it in detailInfo, reporting progress
 * through detailLive: start, then one of setError, setEmpty or setSuccess, then finish.
 */
package com.brimeto.android.viewmodel.account

import com.brimeto.android.component.TaskLiveData
import com.brimeto.android.model.TransactionDetailInfo
import com.brimeto.android.repository.TransactionRepository
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionDetailViewModel : BaseViewModel() {

    /**
     * 详情
     */
    var detailInfo: TransactionDetailInfo? = null

    var detailLive = TaskLiveData()

    fun launchDetail(id: String) {
        val live = detailLive
        with(live) {
            start()
            viewModelScope.launch {
                try {
                    val resource = requestDetail(id)
                    if (!resource.isSuccess) {
                        setError(resource.message())
                        return@launch
                    }
                    val data = resource.data
                    if (data == null) {
                        setEmpty()
                        return@launch
                    }

                    detailInfo = data
                    // Swaps a null detailItems for an empty list before setSuccess, so observers
                    // reading detailInfo after success get a non-null list.
                    if (detailInfo?.detailItems == null) {
                        detailInfo?.detailItems = ArrayList()
                    }
                    setSuccess()
                } catch (e: Throwable) {
                    setError(e)
                } finally {
                    // Runs after every outcome, early returns and exceptions included, so each
                    // start is paired with one finish.
                    finish()
                }
            }
        }
    }

    /**
     * Runs the repository call on Dispatchers.IO and suspends launchDetail until it returns.
     */
    suspend fun requestDetail(id: String) = withContext(Dispatchers.IO) {
        TransactionRepository.getTransactionDetail(id)
    }

}
