/*
 * ViewModelProvider factory that can create only WriteOrderCommentViewModel. It passes in the
 * order id, order number and sku id, turning any null into an empty string. Any other class throws
 * IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel

class WriteOrderCommentViewModelFactory(private val orderId: String?,
                                        private val orderNo: String?,
                                        private val skuId: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on class equality, so a subclass of WriteOrderCommentViewModel goes to the
        // else branch and throws.
        return when (modelClass) {
            WriteOrderCommentViewModel::class.java -> WriteOrderCommentViewModel(orderId
                    ?: "", orderNo ?: "", skuId ?: "") as T
            else               -> throw IllegalArgumentException()
        }
    }
}
