/*
 * Loads an order's refund candidates and turns them into a flat list of typed rows for display,
 * while tracking which available SKUs are selected. fetchRefundList cancels any earlier fetch and
 * runs the request on Dispatchers.Default through fetchRemote. reRangeData then builds the rows on
 * Main and calls addRefundItems for each non-empty section. details is rebuilt on every fetch and
 * holds only available entries, and selectedSkuIds carries selections over into it; orderNo must
 * be set before fetching.
 */
package com.fd.mod.refund.list

import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.RefundList
import com.fd.mod.refund.model.RefundListDetail
import com.fd.mod.refund.model.RefundListParam
import com.fd.mod.refund.model.RefundSkuList
import com.fd.mod.refund.model.TipsContent
import com.fd.mod.refund.net.getRefundApi
import com.brimeto.android.viewmodel.TaskCallback
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResponse
import unnamed.ViewModelBase
import androidx.lifecycle.viewModelScope

class RefundListViewModel : ViewModelBase() {

    var hint: String? = ""
    var hasAvailable: Boolean = false
    var fetchJob: WeakReference<Job>? = null

    lateinit var orderNo: String
    var itemCount: Int = 0
    val items = mutableListOf<ListItem>()
    val details = mutableListOf<RefundListDetail>()
    val selectedSkuIds = mutableListOf<Long>()

    fun hasSelected(): Boolean {
        return details.find { it.selected } != null
    }

    fun countSelected(): Int {
        return details.count { it.selected }
    }

    fun isNoneSelected(): Boolean {
        // True when no entry is unselected, so it holds when every entry is selected and also when
        // details is empty.
        return details.find { !it.selected } == null
    }

    fun setAllSelected(select: Boolean) {
        details.forEach {
            it.selected = select
        }
    }

    fun computeSelectedSkuIds(): List<Long> {
        val selectedDetails = details.filter {
            it.selected
        }
        // Duplicates collapse, so two selected details with skuId 7 give [7].
        return selectedDetails.map {
            it.skuId
        }.distinct()
    }


    /**
     * Callback [callback.success] with [List] of [ListItem]
     */
    fun fetchRefundList(callback: TaskCallback<List<ListItem>>) {
        // Cancels the previous fetch so its late result cannot rebuild details after this one; the
        // reference can already be cleared.
        fetchJob?.get()?.cancel()
        fetchJob = WeakReference(viewModelScope.launch {
            callback.start()
            try {
                // details stays empty until the new response arrives, so the selection helpers see
                // nothing while the request is in flight.
                details.clear()
                hasAvailable = false
                val resp = fetchRemote(orderNo)
                val data = resp.data
                if (resp.isStatusSuccess() && data != null) {
                    val arr = reRangeData(data)
                    callback.success(arr)

                } else {
                    callback.error(resp.message)
                }
            } catch (e: Exception) {
                // Rethrown so a cancelled fetch ends quietly instead of reporting an error through
                // the callback.
                if (e is CancellationException) throw e
                callback.error(e)
            }
        })
    }

    private suspend fun reRangeData(data: RefundSkuList): List<ListItem> {
        return withContext(Dispatchers.Main) {
            val arr = mutableListOf<ListItem>()
            val availableList: RefundList? = data.available
            val unavailableList = data.unavailable

            if (!data.headerTips.isNullOrEmpty()) {
                val tips = TipsContent()
                tips.headerTips = data.headerTips
                tips.policyLink = data.policyLink
                arr.add(ListItem(1, tips))
            }
            // The available title row is added even when that section has no details, unlike the
            // unavailable title below.
            availableList?.apply {
                val header = title
                arr.add(ListItem(2, header))
            }
            if (availableList != null && availableList.details.size > 0) {
                hasAvailable = true
                addRefundItems(arr, availableList, true)
            }
            if (!unavailableList?.details.isNullOrEmpty()) {
                val header = unavailableList?.title
                arr.add(ListItem(2, header))
            }
            if (unavailableList != null && unavailableList.details.size > 0) {
                addRefundItems(arr, unavailableList, false)
            }
            arr
        }
    }

    private fun addRefundItems(res: MutableList<ListItem>, data: RefundList, available: Boolean) {
        // Two available SKUs give rows 4, 3, 6, 3, 5, and an unavailable section uses 7 in place
        // of 3.
        res.add(ListItem(4, !available)) // item 顶部间距
        data.details.forEachIndexed { index, skuInfo ->
            if (index > 0) { // 百货间的分割线
                res.add(ListItem(6, !available))
            }
            res.add(ListItem(if (available) 3 else 7, skuInfo))

            // Only available entries enter details, so the selection counts ignore unavailable
            // SKUs.
            if (available) {
                details.add(skuInfo)
                // 更新之前是否已经选中
                if (selectedSkuIds.contains(skuInfo.skuId)) {
                    skuInfo.selected = true
                }
            }
        }
        res.add(ListItem(5, !available)) // item 底部间距
    }


    private suspend fun fetchRemote(orderNo: String): ApiResponse<RefundSkuList> {
        return withContext(Dispatchers.Default) {
            getRefundApi().refundList(RefundListParam(orderNo))
        }
    }
}
