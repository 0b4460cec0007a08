package com.brimeto.android.model.item

import com.brimeto.android.model.comment.CommentDetailPageInfo
import com.brimeto.android.model.comment.GoodsReviewMetaInfo

import unnamed.UITagPercent
import unnamed.UITagPercentMapper

data class ItemCommentBundle(
    val comment: CommentDetailPageInfo?,
    val buyerShow: ItemDetailCommentImages?,
    val stat: GoodsReviewMetaInfo?
) {
    /**
     * Computed once on first read; a null stat gives an empty list.
     */
    val uiTagPercents: List<UITagPercent> by lazy {
        UITagPercentMapper.map(stat?.percentageList).orEmpty()
    }
}
