/*
 * Binds a DiscountInfo by loading its image with Glide into the binding's ivDiscount, tying the
 * load to that view.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.DiscountInfo

class DiscountViewHolder(itemView: View) : BindingViewHolder<ItemDiscountBinding>(itemView) {

    fun bindDiscount(discount: DiscountInfo) {
        binding.ivDiscount.let { image ->
            Glide.with(image)
                .load(discount.image)
                .into(image)
        }
    }
}
