/*
 * The contract through which other modules reach refund features. fetchRefundList returns the
 * refund SKU list for the given parameters as a Resource, and the open methods start the refund
 * list, asset detail and progress list screens from a Context.
 */
package unnamed

import android.content.Context
import com.fd.mod.refund.model.RefundListParam
import com.fd.mod.refund.model.RefundSkuList

/**
 * The refund screens as other modules open them (RefundNavigatorImpl).
 */
interface RefundService : DefaultPageActions {
    fun fetchRefundList(param: RefundListParam): Resource<RefundSkuList>

    fun openRefundList(context: Context, orderNo: String, fromOrderDetail: Int, from: String)

    fun openRefundAssetDetail(context: Context, reverseNo: String?, orderNo: String?, reverseType: String?)

    fun openRefundProgressList(context: Context, orderNo: String?)
}
