/*
 * Loads paged coupon lists for one status, a coupon dialog resource and coupon-claim results, and
 * publishes each outcome as events on three channels exposed as flows. Each request cancels the
 * previous job of its kind and launches a new one in the given scope. Paging state and the
 * accumulated coupons persist between calls, and a refresh resets the paging values. Each
 * request's finally block sends a Loading event after any result.
 */
package com.fd.mod.account.coupon.list

import com.fd.mod.account.coupon.CouponRepository
import com.brimeto.android.ui.trade.model.CouponInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CouponListViewModel(
    val viewModelScope: CoroutineScope,
    val repository: CouponRepository,
    val status: Int
) {

    /**
     * checkCouponList inspects this job to decide whether to load, wait or replay the cached list.
     */
    var listJob: Job? = null
    /**
     * Holds filtered coupons from all pages loaded so far; it is cleared only when a refreshed
     * load succeeds.
     */
    private val coupons = arrayListOf<CouponInfo>()
    /**
     * This is the next page to request; it starts at 1 and advances only when a page returns at
     * least one item.
     */
    var page = 1
        private set

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val listEvents = Channel<CouponListResult>()
    val listEventFlow: Flow<CouponListResult> = listEvents.receiveAsFlow()

    private var receiveJob: Job? = null
    private val receiveEvents = Channel<ReceiveCouponResult>()
    val receiveEventFlow: Flow<ReceiveCouponResult> = receiveEvents.receiveAsFlow()


    private var dialogJob: Job? = null
    private val dialogEvents = Channel<CouponDialogResult>()
    val dialogEventFlow: Flow<CouponDialogResult> = dialogEvents.receiveAsFlow()


    /** 加载中 */
    var loading = false
        private set

    /** 列表是否有更多数据 */
    var hasMore = false
        private set
    /**
     * A refresh resets this to Int.MAX_VALUE; nothing else in this class changes it.
     */
    var listSize = Int.MAX_VALUE

    /** 列表是否已成功加载过 */
    private var listLoaded = false

    /**
     * Starts a refresh load if none has run or the last one did not succeed. It does nothing while
     * a load is active, and otherwise replays the whole cached list as a refresh Success.
     */
    fun checkCouponList() {
        val job = listJob
        if (job == null) {
            getCouponList(true)
        } else {
            if (job.isActive) {
                // in process getting
            } else if (!listLoaded) {
                getCouponList(true)
            } else {
                viewModelScope.launch {
                    listEvents.send(CouponListResult.Success(true, coupons))
                }
            }
        }
    }

    fun getCouponDialogResource() {
        dialogJob?.cancel()
        dialogJob = viewModelScope.launch {
            try {
                val resource = repository.getCouponDialogResource()
                val data = resource.res
                val error = resource.err
                // An error takes precedence over data; if both are null, only Loading is sent.
                if (error != null) {
                    dialogEvents.send(CouponDialogResult.Error(error))
                } else if (data != null) {
                    dialogEvents.send(CouponDialogResult.Success(data))
                }
            } finally {
                dialogEvents.send(CouponDialogResult.Loading)
            }
        }
    }

    fun getCouponList(refresh: Boolean) {
        loading = true
        listJob?.cancel()
        if (refresh) {
            page = 1
            hasMore = false
            listSize = Int.MAX_VALUE
        }

        listJob = viewModelScope.launch {
            try {
                val result = repository.getCouponList(status, page)
                val data = result.res
                val error = result.err

                // A missing list counts as a failure even without an error, in which case Error
                // carries null.
                if (error != null || data?.dataList == null) {
                    listEvents.send(CouponListResult.Error(error))
                    return@launch
                }

                if (refresh) {
                    coupons.clear()
                }

                // Emptiness is tested before filtering. For example, if page 2 returns five
                // coupons that all lack curAmountDtoList, page becomes 3, hasMore stays true and
                // Success carries an empty list.
                if (data.dataList.isEmpty()) {
                    hasMore = false
                } else {
                    hasMore = true
                    page++
                }

                val filterList = arrayListOf<CouponInfo>()
                data.dataList.forEach {
                    val curList = it.curAmountDtoList
                    if (curList == null || curList.isEmpty()) {
                        // filter coupon
                    } else {
                        filterList.add(it)
                    }
                }
                coupons.addAll(filterList)
                listLoaded = true
                // Success carries only this page's kept items, and refresh tells the collector
                // whether to replace or append.
                listEvents.send(CouponListResult.Success(refresh, filterList))
            } finally {
                // A job cancelled by a newer getCouponList is no longer active, so it leaves the
                // newer call's loading flag set.
                if (isActive) loading = false
                listEvents.send(CouponListResult.Loading)
            }
        }
    }

    fun receiveCoupon(couponId: String, fromDialog: Boolean) {
        receiveJob?.cancel()

        receiveJob = viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    getReceiveCouponResource(couponId)
                }
                // The raw resource is sent first, tagged with its coupon and origin, before the
                // Success or Error event.
                receiveEvents.send(
                    ReceiveCouponResult.Raw(
                        couponId = couponId,
                        resource = resource,
                        fromDialog = fromDialog
                    )
                )

                val data = resource.data
                // Success needs both the status flag and non-null data; otherwise Error carries
                // the resource's message.
                if (resource.isStatusSuccess && data != null) {
                    receiveEvents.send(ReceiveCouponResult.Success(data))
                } else {
                    receiveEvents.send(ReceiveCouponResult.Error(resource.message))
                }
            } finally {
                receiveEvents.send(ReceiveCouponResult.Loading)
            }
        }
    }

}
