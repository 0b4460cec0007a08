package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.ui.comment.ui.WriteSkuCommentViewModel
import com.brimeto.ordercomment.model.OrderCommentDetail

class OrderCommentViewModelFactory(
    val orderDetail: OrderCommentDetail?,
) : ViewModelProvider.Factory {

	/**
	 * Only WriteSkuCommentViewModel is built, and only when orderDetail is non-null; any other
	 * class or a null detail goes to throw IllegalArgumentException().
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (orderDetail != null) {
			return when (modelClass) {
				WriteSkuCommentViewModel::class.java -> {
					WriteSkuCommentViewModel(orderDetail) as T
				}

				else -> {
					throw IllegalArgumentException()
				}
			}
		} else {
			throw IllegalArgumentException()
		}
	}
}
