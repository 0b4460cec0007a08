package unnamed

import com.brimeto.android.ui.comment.ui.OrderCommentListModel
import com.brimeto.ordercomment.model.OrderCommentDetail

/**
 * 带有删除评论操作的Model
 */
class RemovableOrderCommentListModel(orderId: String) : OrderCommentListModel(orderId, 0) {

    /**
     * Removes the first entry whose skuId matches, from both the page result and the
     * comment-only list. Each list is replaced by a new copy so observers get a new value. A null
     * list or a missing match leaves that list unchanged.
     */
    fun removeComment(order: OrderCommentDetail) {
        // 从第一页列表中移除对应的评论
        val list = pageResult.value?.data?.detailList
        var i = list?.indexOfFirst { it.skuId == order.skuId }
        if (list != null && i != null && i > -1) {
            pageResult.value = pageResult.value?.copy(
                data = pageResult.value?.data?.copy(
                    detailList = list.toMutableList().apply {
                        removeAt(i)
                    }.toList()
                )
            )
        }

        // 从仅评论列表中移除对应的评论
        val commentList = comments.value
        i = commentList?.indexOfFirst { it.skuId == order.skuId }
        if (i != null && i > -1) {
            comments.value = comments.value?.toMutableList()?.apply {
                removeAt(i)
            }?.toList()
        }
    }
}
