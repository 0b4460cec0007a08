package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.CheckoutInfo

/**
 * The title above the sub-orders when a checkout splits into several packages: the response's
 * multi-package text.
 */
class SubOrderTitleViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    private val titleText: TextView = view.findViewById<TextView>(R.id.tv_sub_order_title)!!

    fun bind(checkoutInfo: CheckoutInfo) {
        titleText.text = checkoutInfo.multiPackageText
        titleText.isVisible = !checkoutInfo.multiPackageText.isNullOrEmpty()
    }
}
