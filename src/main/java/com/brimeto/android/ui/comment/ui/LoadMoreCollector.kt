/*
 * Handles each page of comments emitted when more are loaded: the resource is stored in
 * loadMoreLiveData, then its deepPageId, read directly from the response data, triggers
 * openDeepPage.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.Resource
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(private val model: ShopCommentViewModel) :
    FlowCollector<Resource<CommentListResp<ShopCommentDetail>>> {
    override suspend fun emit(value: Resource<CommentListResp<ShopCommentDetail>>) {
        handleResponse(value)
    }

    private fun handleResponse(response: Resource<CommentListResp<ShopCommentDetail>>) {
        model.loadMoreLiveData.value = response

        val deepPageId = findDeepPageId(response)
        // A missing data payload yields null here, and null or blank ids are ignored.
        if (!deepPageId.isNullOrBlank()) model.openDeepPage(deepPageId)

    }

    private fun findDeepPageId(response: Resource<CommentListResp<ShopCommentDetail>>): String? {
        return response?.data?.deepPageId
    }
}
