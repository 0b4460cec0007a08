/*
 * Applies a comment-list resource returned for a tag update: a non-blank tagId goes to
 * tagLiveData, the whole resource goes to updateLiveData, then a non-blank deepPageId opens that
 * page.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.Resource
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import kotlinx.coroutines.flow.FlowCollector

class UpdateTagCollector(private val model: ShopCommentViewModel) :
    FlowCollector<Resource<CommentListResp<ShopCommentDetail>>> {

    override suspend fun emit(value: Resource<CommentListResp<ShopCommentDetail>>) {
        handleResponse(value)
    }

    private fun handleResponse(response: Resource<CommentListResp<ShopCommentDetail>>) {
        // A null or blank tagId leaves tagLiveData at its previous value instead of clearing it.
        findTagId(response)?.let { model.tagLiveData.value = it }


        model.updateLiveData.value = response


        val deepPageId = findDeepPageId(response)
        if (!deepPageId.isNullOrBlank()) model.openDeepPage(deepPageId)
    }

    private fun findTagId(response: Resource<CommentListResp<ShopCommentDetail>>): String? {
        return response?.data?.tagId?.takeIf { it.isNotBlank() }
    }

    private fun findDeepPageId(response: Resource<CommentListResp<ShopCommentDetail>>): String? {
        // Blank ids already become null here, so the later check only rejects null.
        return response?.data?.deepPageId?.takeIf { it.isNotBlank() }
    }
}
