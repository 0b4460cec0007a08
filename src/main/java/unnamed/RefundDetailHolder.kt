/*
 * Mutable model that gathers a refund's id, remark, transaction detail and card detail; each field
 * starts null until set.
 */
package unnamed

import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.model.RefundCreditCardDetail

class RefundDetailHolder : BaseModel() {
    var refundId: String? = null
    var transactionDetail: TransactionDetailData? = null
    var refundRemark: String? = null
    var creditCardDetail: RefundCreditCardDetail? = null
}
