/*
 * Shows one return's logistics info through data binding. Tapping the left thumbnail copies the
 * logistics number; tapping the row records a trace event and opens the logistics URL only when
 * both number and URL are non-empty. bind shows the right thumbnail under that same condition.
 */
package unnamed

import android.view.View

import com.fd.mod.refund.model.ReturnInfo
import com.brimeto.android.FordealBaseActivity

class ReturnInfoViewHolder(
    val activity: FordealBaseActivity,
    val binding: RefundReturnItemBinding
) : BaseBindingViewHolder<ReturnInfo, RefundReturnItemBinding>(binding) {
    /**
     * Both listeners read binding.returnInfo at click time, so they act on whichever item was
     * bound last.
     */
    init {
        binding.thumbnailLeft.setOnClickListener { copyLogisticsNo(it) }
        binding.root.setOnClickListener { openLogisticsUrl(it) }
    }

    private fun copyLogisticsNo(view: View) {
        binding.returnInfo?.logisticsNo?.let {
            ClipboardUtil.copyText(it)
        }
    }

    private fun openLogisticsUrl(view: View) {
        activity.addTraceEvent("event_refund_detail_tracking_clicked")
        binding.returnInfo?.let {
            if (!it.logisticsNo.isNullOrEmpty() && !it.logisticsUrl.isNullOrEmpty()) {
                RouteRegistry.resolvePath(it.logisticsUrl)
                    .navigate(activity)
            }
        }
    }

    override fun bind(item: ReturnInfo) {
        binding.returnInfo = item
        binding.thumbnailRight.visibility = if (with(item) {
                !logisticsNo.isNullOrEmpty() && !logisticsUrl.isNullOrEmpty()
            }
        ) View.VISIBLE else View.GONE
    }
}
