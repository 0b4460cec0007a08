/*
 * Fetches comment details for one item page by page as a cold flow, optionally filtered by a tag.
 * Each collection of loadNext requests five details starting from the deepPageId cursor, then
 * advances the cursor from the response, and the loading flag keeps overlapping collections from
 * requesting at once.
 */
package com.brimeto.android.ui.comment.repo

import com.fd.mod.itemdetail.net.CommentListApi
import com.fd.models.coment.Tag
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.comment.CommentDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.CommentBigImgRepository

class ItemCommentBigImgRepository(
    val itemId: String, val tag: Tag?, var deepPageId: String
) : CommentBigImgRepository {
    /**
     * While true, any new collection of loadNext completes without emitting.
     */
    var loading = false

    /**
     * The service is looked up on every access, not cached.
     */
    private val commentListApi: CommentListApi
        get() = ServiceProvider.getService(CommentListApi::class.java)

    override fun loadNext(): Flow<List<CommentDetailInfo>> {
        return flow {
            // Skip the request while a previous page is still loading
            if (loading) return@flow
            loading = true
            try {
            val res = withContext(Dispatchers.IO) {
                commentListApi.getListCommentDetail(
                    itemId = itemId,
                    tagName = tag?.enName,
                    tagId = tag?.commentTagId,
                    isDetailPage = false,
                    from = "3",
                    deepPageId = deepPageId,
                    pageNum = null,
                    pageSize = 5
                )
            }
            if (res.isSuccess) {
                // A failed response leaves the cursor unchanged, so the next call retries the same
                // page; a success without a next id clears it.
                deepPageId = res.data?.deepPageId ?: ""
            }
            // Missing data or details emit nothing, so the collector just sees completion.
            res.data?.details?.let { details ->
                emit(details.toList())
            }
            } finally {
                // Runs on errors and cancellation too, so a failed request cannot block later
                // loads.
                loading = false
            }
        }
    }
}
