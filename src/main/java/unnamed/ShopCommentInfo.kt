package unnamed

import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopTagAndGoodRate

/**
 * The shop reviews page's first load (ShopCommentRepository.fetchInitData): the shop's tags and
 * good rate, with the first page of reviews (null when that request failed).
 */
class ShopCommentInfo(
    private val tagAndGoodRate: ShopTagAndGoodRate,
    private val comments: CommentListResp<ShopCommentDetail>?
) {
    fun shopTagAndGoodRate(): ShopTagAndGoodRate = tagAndGoodRate

    fun commentList(): CommentListResp<ShopCommentDetail>? = comments
}
