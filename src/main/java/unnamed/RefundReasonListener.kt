package unnamed

import com.fd.mod.refund.model.ReasonDetail

/**
 * 退货/退款原因选择回调。
 */
interface RefundReasonListener {

    /**
     * 退款原因被选中时触发。
     *
     * @param skuId sku ID
     * @param reason 被选中的退款原因详情
     */
    fun onReasonSelected(skuId: Long, reason: ReasonDetail)

}
