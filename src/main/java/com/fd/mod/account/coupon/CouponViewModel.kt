/*
 * Loads the coupon counts and hands each result to the screen through a channel, caching one list
 * view model per status and clearing that cache on every successful count.
 */
package com.fd.mod.account.coupon

import com.fd.mod.account.coupon.list.CouponListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils

/**
 * 优惠券页面的状态数，优惠券列表页面的分页数据，都在此处理。
 * 分页数据缓存在内存中
 */
class CouponViewModel: ViewModelBase() {

    private val repository = CouponRepository()

    /**
     * Keyed by the status codes 101, 102 and 103.
     */
    private val listViewModels = hashMapOf<Int, CouponListViewModel>()

    private var job: Job? = null

    /**
     * A rendezvous channel, so send waits for the collector, and receiveAsFlow gives each event to
     * only one collector.
     */
    private val channel = Channel<Result2>()
    val events = channel.receiveAsFlow()

    private fun clearListViewModels(){
        listViewModels.clear()
    }

    fun getCouponCount(){
        // Cancels any earlier request still in flight, so only the latest one sends a result.
        job?.cancel()
        job = ViewModelScopeUtils.scopeOf(this).launch {
            val result = repository.getCouponCount()
            val res = result.res
            val err = result.err
            // A missing result is treated as an error even when err is null, so Error may carry
            // null.
            if(res == null || err != null){
                channel.send(Result2.Error(err))
            }else{
                // Dropping the cached list view models on success makes the lists load again with
                // fresh data.
                clearListViewModels()
                channel.send(Result2.Success(res))
            }
        }
    }

    internal fun getListViewModel(status: Int): CouponListViewModel{
        // Created on first request and reused afterwards, sharing this view model's scope and
        // repository.
        return listViewModels[status] ?: CouponListViewModel(ViewModelScopeUtils.scopeOf(this), repository, status).also {
            listViewModels[status] = it
        }
    }

}
