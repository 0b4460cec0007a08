/*
 * Keeps an order's detail for its screen and derives display values from it. The getters read the
 * orderDetail field, while selectPickup reads the first element of the pair held in detailState
 * and writes the matching ArrivedAtPickup, or null, into pickupState. The two read-mark methods
 * call TradeApi inside tasks bound to a caller-supplied lifecycle callback.
 */
package com.fd.mod.orders.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.lib.utils.startScopeTask
import com.fd.mod.orders.TradeApi
import com.fd.mod.orders.models.ArrivedAtPickup
import com.fd.mod.orders.models.OrderDetailInfo
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair
import unnamed.LifecycleBoundData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.WeakListenerRegistry

class OrderDetailViewModel : ViewModel() {
    var orderDetail: OrderDetailInfo? = null
    var detailState = WeakListenerRegistry<Pair<OrderDetailInfo?, List<CommonItem>?>>()
    var messageEvent = WeakListenerRegistry<String>()
    var refreshEvent = MutableLiveData<Void>()
    val pickupState: MutableLiveData<ArrivedAtPickup?> = MutableLiveData(null)
    var commonItems = arrayListOf<CommonItem>()

    val imgPaths: List<String?>?
        get() {
            return orderDetail?.items?.map { it.imgPath }
        }

    val shipmentTitle: String?
        get() {
            // With no detail this returns an empty string, not null; otherwise the multi-package
            // title is used unless null or empty, falling back to the logistics tip type.
            val detail = orderDetail ?: return ""
            return if (detail.multiPackageLogistic?.title.isNullOrEmpty()) {
                detail.logisticsTip?.type
            } else {
                detail.multiPackageLogistic?.title
            }
        }

    val logisticsStatusKey: String?
        get() {
            return orderDetail?.logisticsTip?.statusKey
        }

    fun selectPickup(position: Int) {
        // Any negative position clears the selection before the detail is consulted.
        if (position < 0) {
            pickupState.value = null
            return
        }
        val info: OrderDetailInfo? = detailState.value?.value?.first
        info?.let { detail ->
            val map = detail.logisticsTip?.arrivedAtPickup
            if (!map.isNullOrEmpty()) {
                // Without a package list, the first pickup entry is taken whatever the position;
                // otherwise the position picks a package whose tracking number keys the map, e.g.
                // position 1 of packages [A, B] yields map[B.trackingNo], while position 2 yields
                // null.
                val result = if (detail.multiPackageLogistic?.packageInfoList.isNullOrEmpty()) {
                    map.values.firstOrNull()
                } else if (position < (detail.multiPackageLogistic?.packageInfoList?.size ?: 0)) {
                    val trackingNo = detail.multiPackageLogistic?.packageInfoList?.get(position)?.trackingNo
                    if (!trackingNo.isNullOrEmpty()) map[trackingNo] else null
                } else {
                    null
                }
                pickupState.value = result
            } else {
                pickupState.value = null
            }
        } ?: run { pickupState.value = null }
    }

    fun markExchangeMovingRead(orderNo: String, lifeScopeCallback: LifecycleBoundData<Any?>) {
        startScopeTask(lifeScopeCallback) {
            // This method only issues the request; any result reporting happens within
            // startScopeTask.
            ServiceProvider.getService(TradeApi::class.java).markExchangeMovingReaded(orderNo)
        }
    }

    fun markReverseMovingRead(orderNo: String, lifeScopeCallback: LifecycleBoundData<Any?>) {
        LifeScopeTask<Any?>(lifeScopeCallback).startTask {
            // The request runs on the IO dispatcher; its status then decides whether the callback
            // gets the data or the error code and message.
            val data = withContext(Dispatchers.IO) {
                ServiceProvider.getService(TradeApi::class.java).markReverseMovingReaded(orderNo)
            }
            if (data.isStatusSuccess) {
                it.postSuccess(data.data)
            } else {
                it.postError(data.code, data.message)
            }
        }
    }
}
