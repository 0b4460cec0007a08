/*
 * Model pairing an order comment's detail with whether the review is positive.
 */
package unnamed

import com.brimeto.ordercomment.model.OrderCommentDetail

class OrderCommentItem(
    val orderCommentDetail: OrderCommentDetail,
    val positiveReview: Boolean
) : BaseModel()
