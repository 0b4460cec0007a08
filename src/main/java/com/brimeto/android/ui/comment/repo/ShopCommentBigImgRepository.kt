/*
 * Pages through a shop's comment details as a cold Flow. Each collection of loadNext requests one
 * page of five using the stored deepPageId cursor, advances the cursor on success, and emits that
 * page's details. The loading flag makes overlapping collections complete without a request.
 */
package com.brimeto.android.ui.comment.repo

import com.fd.mod.itemdetail.net.ItemDetailDslService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.BaseResponse
import unnamed.CommentBigImgRepository
import unnamed.HttpCall

class ShopCommentBigImgRepository(
    val shopId: String,
    val itemId: String,
    val tagId: String,
    initDeepPageId:String
) : CommentBigImgRepository {
    var loading = false
    var finished = false

    override fun loadNext(): Flow<List<CommentDetailInfo>> = flow {
        // The check runs when the flow is collected, not when loadNext is called, so a second
        // collector during a request emits nothing.
        if (loading) return@flow
        loading = true
        try {
        val call = getService().listShopCommentDetail(
            itemId,
            shopId,
            tagId,
            null,
            "2",
            deepPageId,
            null,
            5,
            finished,
        )
        // The service declares its body nullable; a missing body comes back as a failed Resource.
        @Suppress("UNCHECKED_CAST")
        val resp = (call as HttpCall<BaseResponse<CommentListResp<ShopCommentDetail>?>>).awaitResource()
        // On failure the cursor is kept, so the next collection asks for the same page again.
        if (resp.isSuccess) {
            deepPageId = resp.data?.deepPageId ?: ""
        }
        resp.data?.details?.let { emit(it.toList()) }
        } finally {
            // Resetting in finally lets later pages load even after an error or cancellation.
            loading = false
        }
    }

    /**
     * The cursor starts at initDeepPageId and is changed only by successful responses in loadNext.
     */
    var deepPageId: String = initDeepPageId

    private fun getService(): ItemDetailDslService = ServiceProvider.getService(ItemDetailDslService::class.java)
}
