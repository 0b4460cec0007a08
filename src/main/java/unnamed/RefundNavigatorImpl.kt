/*
 * Fetches the refund list through the RefundApi obtained from ServiceProvider, and opens refund
 * screens. The list and progress-list openers first clear the image memory cache and then read the
 * refund config. When the config exists, switchH5 is true and the matching URL is non-empty, they
 * route to that URL; otherwise they start the native activity with extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.fd.mod.refund.asset.RefundAssetDetailActivity
import com.fd.mod.refund.list.RefundListActivity
import com.fd.mod.refund.list.RefundProgressListActivity
import com.fd.mod.refund.model.RefundListParam
import com.fd.mod.refund.model.RefundSkuList
import com.fd.mod.refund.net.RefundApi
import com.brimeto.android.di.service.client.ServiceProvider

/**
 * 跳转退款列表、详情页
 */

internal class RefundNavigatorImpl : RefundService {
    override fun fetchRefundList(param: RefundListParam): Resource<RefundSkuList> {
        return ServiceProvider.getService(RefundApi::class.java).refundList(param);
    }

    override fun openRefundList(context: Context, orderNo: String, fromOrderDetail: Int, from: String) {
        ImageLoader2.clearMemoryCache()
        val config = RefundConfigHolder.loadConfig()
        if (config != null && config.switchH5 == true && !config.refundApplyUrl.isNullOrEmpty()) {
            // The order number and the from value are appended straight onto the configured URL,
            // so that URL is expected to end just before the order number; for example, a URL
            // ending in "orderNo=" with order 123 and from "x" gives "...orderNo=123&from=x".
            RouteRegistry.resolvePath(config.refundApplyUrl + orderNo + "&from=" + from).navigate(context);
        }else{
            context.startActivity(
                Intent(context, RefundListActivity::class.java)
                    .putExtra("orderNo", orderNo)
                    .putExtra("keyRefundFrom", fromOrderDetail)
                    .putExtra("from", from)
            )
        }
    }

    override fun openRefundAssetDetail(context: Context, reverseNo: String?, orderNo: String?, reverseType: String?) {
        val intent = Intent(context, RefundAssetDetailActivity::class.java).apply {
            putExtra("reverseNo", reverseNo)
            putExtra("orderNO", orderNo)
            putExtra("reverseType", reverseType)
        }
        context.startActivity(intent)
    }

    override fun openRefundProgressList(context: Context, orderNo: String?) {
        ImageLoader2.clearMemoryCache()
        val config = RefundConfigHolder.loadConfig()
        if (config != null && config.switchH5 == true && !config.refundlistUrl.isNullOrEmpty()) {
            // Unlike the list opener, this H5 path passes no order number.
            RouteRegistry.resolvePath(config.refundlistUrl).navigate(context);
        }else{
            Intent(context, RefundProgressListActivity::class.java).let {
                val intent = it.putExtra("ORDER_NO", orderNo)
                context.startActivity(intent)
            }
        }
    }
}
