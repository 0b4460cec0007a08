/*
 * Binds a list of order cards. Each card shows the order status coloured by its status key, up to
 * five Glide-loaded thumbnails, a marker when more images exist, and an optional description. Card
 * clicks are forwarded to itemClickListener. Rows come from the data held by BaseDataAdapter, and
 * each holder reads data at bind time.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.tuichat.bean.OrderSelectListItem
import java.util.Objects

class OrderSelectAdapter(context: Context) :
    BaseDataAdapter<List<OrderSelectListItem>>(context, ArrayList()) {

    var itemClickListener: ((View, OrderSelectListItem) -> Unit)? = null

    val statusClosed = "CLOSED"
    val statusNotSign = "NOT_SIGN"
    val statusDeliveryFailed = "DELIVERY_FAILED"
    val maxImageCount = 5
    /**
     * Converted to pixels once, when the adapter is constructed, and used for both the width and
     * the height of each thumbnail.
     */
    val imageSize = UiHelper.dpToPx(40f)

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val itemView = Objects.requireNonNull(
            inflater.inflate(AppResources.layout.message_order_select_list_card_item, parent, false)
        )
        return OrderSelectViewHolder(itemView)
    }

    inner class OrderSelectViewHolder(itemView: View) :
        BindingViewHolder<OrderSelectCardItemBinding>(itemView) {
        override fun bind(position: Int) {
            val item = data[position]
            val context = binding.root.context

            binding.orderStatusText.text = item.orderStatus
            // Not-signed and delivery-failed orders show red, closed orders near-black, and every
            // other key, including null, green.
            binding.orderStatusText.setTextColor(
                if (item.statusKey == statusNotSign || item.statusKey == statusDeliveryFailed) {
                    Color.parseColor("#FF2220")
                } else if (item.statusKey == statusClosed) {
                    Color.parseColor("#222222")
                } else {
                    Color.parseColor("#1FAD03")
                }
            )

            // Holders are reused, so the previous thumbnails are removed first. Without this step,
            // images would pile up across binds.
            binding.imageContainer.removeAllViews()
            val images = item.images ?: emptyList()
            // With 7 URLs, five 40 dp views are added, each one after the first offset by 4 dp,
            // and moreIndicator becomes visible.
            images.take(maxImageCount).forEachIndexed { index, url ->
                val imageView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    clipToRoundRect(this, 4f)
                }
                val params = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                    if (index > 0) marginStart = UiHelper.dpToPx(4f)
                }
                binding.imageContainer.addView(imageView, params)
                Glide.with(context)
                    .load(url)
                    .placeholder(CommonResources.drawable.pic_default_photo)
                    .into(imageView)
            }
            // INVISIBLE rather than GONE keeps the marker's space reserved when there are five
            // images or fewer.
            binding.moreIndicator.visibility =
                if (images.size > maxImageCount) View.VISIBLE else View.INVISIBLE

            val desc = item.desc
            if (desc.isNullOrEmpty()) {
                binding.descText.visibility = View.GONE
            } else {
                binding.descText.visibility = View.VISIBLE
                binding.descText.text = item.desc
            }

            // The listener is read at click time, so one assigned after binding still takes
            // effect. A null listener makes clicks do nothing.
            binding.root.setOnClickListener { view ->
                itemClickListener?.invoke(view, item)
            }
        }
    }
}
