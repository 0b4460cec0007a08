/*
 * Builds SubmitOrderReviewSuccessViewModel for a ViewModelProvider, passing the optional comment
 * result, order id and order number held by the factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimeto.ordercomment.commentsuccess.model.SubmitOrderReviewSuccessViewModel
import com.brimeto.ordercomment.writecomment.net.SaveOrderCommentResult

class SubmitOrderReviewViewModelFactory(
    private val orderCommentDetail: SaveOrderCommentResult? = null,
    private val orderId: String? = null,
    private val orderNo: String? = null,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Only the exact class matches, so a subclass or any other ViewModel reaches the else
            // branch and throws IllegalArgumentException naming it. The cast to T holds because
            // modelClass is T's class.
            modelClass == SubmitOrderReviewSuccessViewModel::class.java -> SubmitOrderReviewSuccessViewModel(
                orderCommentDetail,
                orderId,
                orderNo
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    }
}
