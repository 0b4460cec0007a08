/*
 * Gson reads the JSON keys itemComment, imageComment and tagCount into comment, buyerShow and
 * stat, and each property is null when its key is absent.
 */
package com.brimeto.android.model.item

import com.brimeto.android.model.comment.CommentDetailPageInfo
import com.brimeto.android.model.comment.GoodsReviewMetaInfo
import com.google.gson.annotations.SerializedName

data class ItemDetailCommentBundle(
    @SerializedName("itemComment") val comment: CommentDetailPageInfo? = null,
    @SerializedName("imageComment") val buyerShow: ItemDetailCommentImages? = null,
    @SerializedName("tagCount") val stat: GoodsReviewMetaInfo? = null
)
