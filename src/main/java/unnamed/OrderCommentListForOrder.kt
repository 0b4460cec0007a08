package unnamed

import com.brimeto.android.ui.comment.ui.OrderCommentListModel

/**订单加载评论列表数据模型
 */
class OrderCommentListForOrder(id: String) : OrderCommentListModel(id, 1)
