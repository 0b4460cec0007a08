package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.util.ColorUtils
import com.fd.mod.orders.R
import com.fd.mod.orders.models.OrderSkuItem

/**
 * One goods row of an order card (order_goods_list): the SKU's picture, the tip over it (imgTip)
 * and its after-sale status (reverseStatus, in its colour) while that status is valid.
 */
class OrderGoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val logo: ImageView = itemView.findViewById<ImageView>(R.id.iv_logo)!!
    private val imgTip: TextView = itemView.findViewById<TextView>(R.id.tv_img_tip)!!
    private val status: TextView = itemView.findViewById<TextView>(R.id.tv_status)!!

    fun bind(item: OrderSkuItem, highlighted: Boolean, expanded: Boolean) {
        ImageLoader2.loadImage(itemView.context, item.imgPath, logo)
        imgTip.text = item.imgTip
        imgTip.visibility = if (item.imgTip.isEmpty()) View.GONE else View.VISIBLE
        val reverse = item.reverseStatus?.takeIf { it.valid }
        status.visibility = if (reverse == null) View.GONE else View.VISIBLE
        if (reverse != null) {
            status.text = reverse.name
            status.setTextColor(ColorUtils.parseColor(reverse.color, "#333333"))
        }
    }
}
