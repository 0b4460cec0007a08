/*
 * Builds flows of Resource values for a shop's comment screen from calls to the item detail
 * service. The initial load emits loading, then zips a tag-and-good-rate request with a
 * comment-list request into one ShopCommentInfo, and turns any thrown error into an error
 * Resource. Later pages come from loadComment, and getShopRecommend fetches the recommend level on
 * the IO dispatcher.
 */
package com.brimeto.android.ui.comment.ui

import com.fd.mod.itemdetail.net.ItemDetailDslService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopTagAndGoodRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import com.brimeto.android.model.item.ItemDetailShopRecommendLevel
import unnamed.BaseResponse
import unnamed.HttpCall
import unnamed.Resource
import unnamed.ShopCommentInfo

class ShopCommentRepository {

    /**
     * The getter runs on every read, so each request resolves the service from ServiceProvider
     * again.
     */
    private val itemDetailService: ItemDetailDslService
        get() = ServiceProvider.getService(ItemDetailDslService::class.java)

    fun fetchInitData(
        shopId: String,
        itemId: String,
        deepPageId: String,
        tagId: String = "",
        originItemTag: Boolean
    ) = flow<Resource<ShopCommentInfo>> {
        // Loading is emitted before either request starts, so collectors always see it first.
        emit(Resource.loading(null, ""))
        val tagDef = flow<Resource<ShopTagAndGoodRate>> {
            val value = (itemDetailService.getShopTagAndGoodRate(shopId, originItemTag = originItemTag) as HttpCall<BaseResponse<ShopTagAndGoodRate>>).awaitDefaultResource()
            // Throwing instead of emitting lets the catch below produce a single error Resource
            // for the whole load.
            if (!value.isStatusSuccess() || value.data == null) {
                throw java.lang.IllegalStateException(value.message ?: "")
            }
            emit(value)
        }
        val commentDef = flow<Resource<CommentListResp<ShopCommentDetail>>> {
            var count = 0
            var offsetTemp = 0
            var deepPageIdTemp = deepPageId
            var value: Resource<CommentListResp<ShopCommentDetail>>? = null
            //若第一页没有数据，就一直拉取
            while (count < 10) {
                val resp = (itemDetailService.listShopCommentDetail(
                    itemId,
                    shopId,
                    tagId,
                    "",
                    "1",
                    deepPageIdTemp,
                    offsetTemp,
                    originTag = originItemTag
                ) as HttpCall<BaseResponse<CommentListResp<ShopCommentDetail>>>).awaitDefaultResource()
                value = resp
                val data = resp.data
                // A failed comment response is not thrown, so the result still carries tag data,
                // with null comment data.
                if (!resp.isStatusSuccess() || data == null) {
                    break
                } else if (data.details.isNullOrEmpty() && data.offset < data.totalCount) {
                    deepPageIdTemp = data.deepPageId
                    count++
                    offsetTemp = data.offset
                    continue
                }
                break
            }
            emit(value ?: Resource.error("", "", headers = null, data = null, error = null))
        }
        // Each inner flow emits once, so zip yields one pair. The result keeps the tag response's
        // status, and the comment response supplies only its data.
        tagDef.zip(commentDef) { tagAndRate, comment ->
            tagAndRate.mapData {
                check(it != null)
                ShopCommentInfo(it, comment.data)
            }
        }.catch {
            // This also catches the IllegalStateException above and keeps the throwable in the
            // error.
            emit(Resource.error(it.message ?: "", "", headers = null, data = null, error = it))
        }.collect {
            emit(it)
        }
    }


    suspend fun getShopRecommend(shopId: String) = withContext(Dispatchers.IO) {
        (itemDetailService.getShopRecommend(shopId) as HttpCall<BaseResponse<ItemDetailShopRecommendLevel>>).awaitDefaultResource()
    }

    fun loadComment(
        shopId: String,
        itemId: String,
        tagId: String,
        offset: Int? = null,
        deepPageId: String = "",
        lastCommentId: String? = null,
        originItemTag: Boolean = false
    ) =
        flow<Resource<CommentListResp<ShopCommentDetail>>> {
            // A null offset sends "1" with offset 0, which matches the first page in
            // fetchInitData. A given offset sends "0" with that offset.
            val resp = (itemDetailService.listShopCommentDetail(
                itemId,
                shopId,
                tagId,
                lastCommentId ?: "",
                if (offset == null) "1" else "0",
                deepPageId,
                offset ?: 0,
                0,
                originItemTag
            ) as HttpCall<BaseResponse<CommentListResp<ShopCommentDetail>>>).awaitDefaultResource()
            // 处理 CommentList
            emit(resp)
        }
}
