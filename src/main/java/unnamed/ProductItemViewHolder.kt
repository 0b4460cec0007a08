/*
 * Shows one full-span product row. bind pushes the item into the data binding and fills the image,
 * logo, shop, title and price views. A click on the root goes through ItemClickListener. It turns
 * clicks off, passes the client_url of the item bound at that moment to onItemClick, and turns
 * clicks back on after a delay.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.brimeto.android.util.ViewUtils

class ProductItemViewHolder(
    val binding: ProductItemBinding,
    var onItemClick: ((String?) -> Unit)? = null
) : BaseViewHolder2(binding.root) {
    class ItemClickListener(
        private val view: View,
        private val interval: Long,
        private val holder: ProductItemViewHolder
    ) : View.OnClickListener {

        // Blocks further clicks until the interval has passed.
        override fun onClick(v: View?) {
            view.isClickable = false

            // Reads the item from the binding at click time, so it reports the latest bound item.
            // If onItemClick is null, the click still turns the view off for the interval.
            holder.onItemClick?.invoke(holder.binding.getItemInfo()?.client_url)

            // A new runnable is posted for each click and turns clickable back on after interval
            // milliseconds, which is 1000 for the root.
            view.postDelayed(ClickableResetRunnable(view), interval)
        }

        class ClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    init {
        binding.root.setOnClickListener(ItemClickListener(binding.root, 1000L, this))
        ViewUtils.markFullSpan(itemView)
    }

    override fun bind(item: ItemInfoWrapper?) {
        binding.setItemInfo(item?.itemInfoValue)
        // When the item or its value is null, only setItemInfo(null) runs, and the images and
        // texts keep their previous values.
        item?.itemInfoValue?.let {
            Glide.with(binding.root.context).load(it.display_image)
                .into(binding.productImage)
            Glide.with(binding.root.context).load(it.platLogo)
                .into(binding.platformLogo)
            binding.shopNameText.text = it.shopName
            binding.titleText.text = it.title
            binding.priceText.text = it.display_discount_price_text
        }


    }
}
