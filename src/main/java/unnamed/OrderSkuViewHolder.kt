/*
 * Fills an order SKU row from an OrderSkuItemWrapper with its image, price, quantity, title and
 * joined attributes. Row clicks go to the caller with the order's sn.
 */
package unnamed

import android.view.View
import com.fd.mod.orders.models.OrderSkuItemWrapper

class OrderSkuViewHolder(view: View) : BaseViewHolder3<OrderSkuItemBinding>(view) {
    companion object {
        /**
         * The clicked view is accepted but not used; only the sn reaches the listener.
         */
        private fun onSnClick(
            clickListener: (sn: String) -> Unit,
            skuItem: OrderSkuItemWrapper,
            view: View
        ) {
            clickListener(skuItem.order.sn)
        }
    }

    fun bind(skuItem: OrderSkuItemWrapper, clickListener: (sn: String) -> Unit) {
        val orderSkuItem = skuItem.orderSkuItem

        ImageLoader2.loadImage(
            itemView.context,
            orderSkuItem.imgPath, binding.ivImage
        )
        // Spreadable items show the discount price and others the origin price. A null price
        // leaves the price text empty.
        binding.tvPrice.text = ""
        if (orderSkuItem.canSpread) {
            orderSkuItem.discountPrice?.let {
                binding.tvPrice.text = it.displayWithCur.toString()
            }
        } else {
            orderSkuItem.originPrice?.let {
                binding.tvPrice.text = it.displayWithCur.toString()
            }
        }

        // A quantity of 3 shows as "x3".
        binding.tvNumber.text = "x${orderSkuItem.number}"

        binding.tvTitle.text = orderSkuItem.title

        // Attribute values are joined by commas, so "Red" and "XL" give "Red,XL"; a null list
        // gives empty text.
        val merged = StringBuilder()
        orderSkuItem.attributeMap?.forEachIndexed { i, entry ->
            if (i > 0) {
                merged.append(",")
            }
            merged.append(entry.value)
        }
        binding.tvAttributes.text = merged.toString()

        // Each bind replaces the old listener, so a recycled row reports its current order.
        itemView.setOnClickListener {
            onSnClick(clickListener, skuItem, it)
        }
    }
}
