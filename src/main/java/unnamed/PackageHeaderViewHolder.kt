package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.brimeto.base.utils.appendWithSpans

/**
 * A package's header on the checkout page: its warehouse and delivery time. A tap hands the
 * package to the listener (the page shows the package's items).
 */
class PackageHeaderViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    private val warehouseText: TextView = view.findViewById<TextView>(R.id.tv_warehouse)!!
    private val deliveryTimeText: TextView = view.findViewById<TextView>(R.id.tv_delivery_time)!!

    fun bind(wrapper: PackageInfoWrapper, listener: ((PackageInfo) -> Unit)?) {
        val info = wrapper.packageInfo
        warehouseText.text = info.warehouseDescription
        deliveryTimeText.text = SpannableStringBuilder()
            .appendWithSpans(itemView.context.getString(R.string.deliverty_time))
            .appendWithSpans(": ")
            .appendWithSpans(info.deliveryTime, StyleSpan(Typeface.BOLD))
        itemView.setOnClickListener { listener?.invoke(info) }
    }
}
