/*
 * Fills one package row from a PackageItem: Glide image, title, attribute values, quantity,
 * buy-limit notice and price with currency.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.PackageItem

class PackageItemViewHolder2(
    view:View
) : BindingViewHolder6<PackageItemBinding>(view) {
    fun bind(
        item: PackageItem
    ){
        Glide.with(binding.ivImage).load(item.image).into(
            binding.ivImage)
        binding.tvTitle.text = item.title

        val builder = StringBuilder()
        // A comma goes before each value except the first, so the values red and L show as
        // "red,L".
        item.attributes.forEachIndexed { index, attribute ->
            if (index > 0) builder.append(",")
            builder.append(attribute.value)
        }
        binding.tvAttributes.text = builder

        binding.tvNum.text = "x${item.num}"
        binding.tvBuyLimitNotice.text = item.buyLimitNoticeV2
        binding.tvPrice.text = item.price?.displayWithCur
    }
}
