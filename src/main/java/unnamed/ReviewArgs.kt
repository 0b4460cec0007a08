package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel
import com.brimeto.android.ui.trade.model.order.OrderType

/**
 * The arguments of an order's review pages, handed to viewModels() as the factory of the view
 * models those pages share. Null ids become empty strings.
 */
class ReviewArgs(
    private val orderId: String?,
    private val orderSN: String?,
    private val orderType: OrderType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            OrderCommentViewModel::class.java -> OrderCommentViewModel(orderId ?: "", orderSN ?: "", orderType)
            OrderCommentListForOrder::class.java -> OrderCommentListForOrder(orderId ?: "")
            RemovableOrderCommentListModel::class.java -> RemovableOrderCommentListModel(orderId ?: "")
            else -> throw IllegalArgumentException("unknown view model $modelClass")
        } as T
    }
}
