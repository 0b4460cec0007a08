/*
 * Binds one PackageLogisticInfo to a logistics row. The delivery time is hidden when it is null or
 * empty, and the title and status text are shown, with the status colored by statusKey.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.fd.lib.extension.renderTime1
import com.fd.mod.orders.models.PackageLogisticInfo

class PackageLogisticViewHolder(itemView: View) : BaseViewHolder<PackageLogisticBinding>(itemView) {
    /**
     * Text weight 600 is set once per holder, not on every bind.
     */
    init {
        with(binding()) {
            tvLogisticWeight.setTextWeight(600, true)
            tvStatus.setTextWeight(600, true)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: PackageLogisticInfo) {
        binding().tvLogisticTime.visibility = if (item.deliveryTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Runs even when the view is hidden, so the time view always reflects the current item.
        binding().tvLogisticTime.renderTime1(item.deliveryTime)
        binding().tvLogisticWeight.text = item.title

        // A null status shows as empty text, so recycled rows don't keep an old value.
        binding().tvStatus.text = item.status.orEmpty()

        binding().tvStatus.setTextColor(OrderCancelHelper.getStatusColorRes(item.statusKey))
    }
}
