/*
 * Loads and submits an order's logistics review through GwApi.ItemApi, and awaitResource writes
 * each request's Resource into its own LiveData. Loaded tags become CommentTag3 items, and their
 * active flags choose which tag ids go into the submit. combinedResult reports the submit and tags
 * requests as one status, while submitEnabled allows a submit only after the existing review has
 * loaded empty and before any submit has succeeded. Callers set radioChoice and commentContent
 * before calling submitLogisticReview.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.net.GwApi
import kotlinx.coroutines.launch
import unnamed.CommentTag3
import unnamed.LogisticsComment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.OrderCommentTag
import unnamed.Resource
import unnamed.ViewModelBase

/**
 * Holds the logistics review state of an order.
 */
class OrderCommentViewModel(
    val orderId: String,
    val orderSN: String,
    val orderType: OrderType,
) : ViewModelBase() {
    /**
     * A successful load with null data means no review exists yet, and only that case enables
     * submitting.
     */
    val commentResult: MutableLiveData<Resource<LogisticsComment>> = MutableLiveData()
    /**
     * Data true marks a finished submission and turns submitEnabled off.
     */
    val submitResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val tagsResult: MutableLiveData<Resource<List<OrderCommentTag>?>> = MutableLiveData()

    /**
     * Convert a comment tag from [OrderCommentTag] to [CommentTag3].
     */
    val reviewItems = tagsResult.map { resource ->
        resource?.data?.map { CommentTag3(it) }
    }

    /**
     * Picks the request that is loading, else the one that failed, else the one that succeeded.
     */
    fun findActiveResult(): MutableLiveData<out Resource<*>?>? {
        // commentResult is not in this list, so its loading or error state never reaches
        // combinedResult.
        val resultList = listOf(submitResult, tagsResult)
        // Example: if submit is SUCCESS and tags is LOADING, tags is picked because LOADING is
        // checked first; if neither has a value, the result is null.
        return resultList.firstOrNull { it.value?.status == Status.LOADING }
            ?: resultList.firstOrNull { it.value?.status == Status.ERROR }
            ?: resultList.firstOrNull { it.value?.status == Status.SUCCESS }
    }

    /**
     * Mirrors the value of the submit or tags request picked by [findActiveResult].
     */
    val combinedResult = MediatorLiveData<Resource<*>?>().apply {
        // Each change re-runs the selection over both requests, so the value shown may come from
        // the other request.
        addSource(submitResult) { this.value = findActiveResult()?.value }
        addSource(tagsResult) { this.value = findActiveResult()?.value }
    }

    /**
     * -1 means nothing is chosen, and any value other than R.id.radio_good is sent as rating "2".
     */
    var radioChoice: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }

    /**
     * Sent exactly as held, so it is empty if the caller never sets it.
     */
    var commentContent = ""
    val submitEnabled = MediatorLiveData<Boolean?>().apply {
        addSource(commentResult) { resource ->
            this.value = resource?.run {
                // Example: comment load SUCCESS with null data and no submit yet gives true; after
                // the submit returns true it becomes false.
                isStatusSuccess && data == null && submitResult.value?.data != true
            }
        }
        addSource(submitResult) { resource ->
            this.value = resource?.run {
                // Before the comment result arrives, this gives false rather than null.
                commentResult.value?.run {
                    isStatusSuccess && commentResult.value?.data == null && resource.data != true
                } ?: false
            }
        }
    }

    /**
     * Loads the existing logistics review, only for physical orders.
     */
    fun fetchLogisticReview() {
        // For other order types commentResult is never set, so only a submit change can set
        // submitEnabled, and that gives false.
        if (orderType == OrderType.PHYSICAL_ORDER) {
            viewModelScope.launch {
                getItemApi().listLogisticComment(orderId).awaitResource(commentResult)
            }
        }
    }

    /**
     * Initiate the logistic review tag query request, unless tags are already present and not failed.
     */
    fun fetchLogisticReviewTags() {
        // A present value that is LOADING or SUCCESS skips the call, so no duplicate request
        // starts.
        if (tagsResult.value == null || tagsResult.value?.status == Status.ERROR) {
            viewModelScope.launch {
                getItemApi().listLogisticTagInfos().awaitResource(tagsResult)
            }
        }
    }

    /**
     * Initiate the logistic review submit request.
     */
    fun submitLogisticReview() {
        viewModelScope.launch {
            // joinToString uses ", " by default, so ids 3 and 7 give "3, 7"; the string is null if
            // reviewItems has no value.
            val tagsString = reviewItems.value?.filter { it.active }?.joinToString {
                it.tag.commenTagId.toString()
            }

            getItemApi().submitLogisticReview(
                (
                    if (radioChoice.value == R.id.radio_good) {
                        "1"
                    } else {
                        "2"
                    }
                    ),
                tagsString,
                commentContent,
                orderId
            ).awaitResource(submitResult)
        }
    }

    /**
     * The service is looked up on each call and not cached.
     */
    private fun getItemApi(): GwApi.ItemApi {
        return ServiceProvider.getService(GwApi.ItemApi::class.java)
    }

    companion object {
        const val ORDER_ID_KEY = "order_id"

        const val ORDER_SN_KEY = "order_sn"

        const val ORDER_TYPE_KEY = "order_type"
    }
}
