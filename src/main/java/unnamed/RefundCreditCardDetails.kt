package unnamed

import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.balance.model.TransactionNotice
import com.fd.mod.wallet.R
import com.fd.mod.wallet.model.RefundCreditCardDetail

/**
 * Shows a card refund with the rows of a wallet transaction: the amount and status on top, the
 * status flow as the timeline, the notice, then one row each for refund target, channel, number
 * and remark.
 */
fun RefundCreditCardDetail?.toTransactionDetail(): TransactionDetailData? {
    val detail = this ?: return null
    val context = AppContext.getContext()
    val flow = detail.statusFlow.orEmpty()
    val lastValid = flow.indexOfLast { it.valid == true }
    val statusList = ArrayList<TransactionDetailData.WithdrawStatusInfo>()
    flow.forEachIndexed { index, it ->
        statusList.add(
            TransactionDetailData.WithdrawStatusInfo(
                valid = it.valid == true,
                statusDesc = it.desc,
                moreDesc = it.moreDesc,
                // Only the node that ends the flow carries the refund's outcome.
                success = it.finalState.isNullOrEmpty() || detail.success != false,
                resultImage = if (index == lastValid) detail.imageList?.let { ArrayList(it) } else null,
                finished = !it.finalState.isNullOrEmpty(),
            )
        )
    }
    val rows = ArrayList<TransactionDetailData.DetailItem>()
    fun row(title: Int, content: String?, remark: String? = null) {
        if (!content.isNullOrEmpty() || !remark.isNullOrEmpty()) {
            rows.add(TransactionDetailData.DetailItem(context.getString(title), content, remark))
        }
    }
    row(R.string.transaction_refund_to, detail.refundTo)
    row(R.string.transaction_payment_channel, detail.paymentChannel)
    row(R.string.transaction_number, detail.transactionNo)
    row(R.string.transaction_remark, detail.remarkLink, detail.remark)
    val notice = if (detail.noticeText.isNullOrEmpty() && detail.noticeTittle.isNullOrEmpty()) null
    else TransactionNotice(detail.noticeImg, detail.noticeTittle, detail.noticeText, detail.arn ?: detail.remarkArn)
    return TransactionDetailData(
        amount = detail.amount?.displayWithCur,
        createTime = detail.createdAt ?: 0L,
        mainItem = TransactionDetailData.MainItem(detail.status?.desc, detail.amount?.displayWithCur),
        detailItems = rows,
        withdrawStatusList = statusList,
        notice = notice,
        sn = detail.transactionNo,
        status = detail.status?.name,
    )
}
