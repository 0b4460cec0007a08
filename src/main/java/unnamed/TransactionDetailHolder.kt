package unnamed

import androidx.lifecycle.ViewModel
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.model.RefundCreditCardDetail

/**
 * State of the transaction detail screen: the ids read from the route and the detail last loaded.
 */
class TransactionDetailHolder : ViewModel() {
    var refundId: String? = null
    var refundRemark: String? = null
    var transactionDetail: TransactionDetailData? = null
    var creditCardDetail: RefundCreditCardDetail? = null
}
