/*
 * Forwards each emitted ShopCommentResponse resource into the view model's initLiveData, then
 * opens a deep page when the nested comment list names one.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.Resource
import unnamed.ShopCommentResponse
import kotlinx.coroutines.flow.FlowCollector

class InitDataCollector(private val model: ShopCommentViewModel) :
    FlowCollector<Resource<ShopCommentResponse>> {
    override suspend fun emit(response: Resource<ShopCommentResponse>) {
        handleResponse(response)
    }

    private fun handleResponse(response: Resource<ShopCommentResponse>) {
        model.initLiveData.value = response

        val deepPageId = findDeepPageId(response)
        // Null or blank ids, including those from a resource with no data, skip openDeepPage.
        if (!deepPageId.isNullOrBlank()) model.openDeepPage(deepPageId)

    }

    private fun findDeepPageId(response: Resource<ShopCommentResponse>): String? {
        return response.data?.commentList()?.deepPageId
    }
}
