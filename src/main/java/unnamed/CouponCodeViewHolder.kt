package unnamed

import android.view.View
import com.fd.mod.trade.model.pay.PromotionCode

/** A promotion code chip of the checkout (item_checkout_coupon_code): the code and its remove button. */
class CouponCodeViewHolder(view: View) : BaseViewHolder3<CodeViewBindingBase>(view) {

    fun bind(code: PromotionCode, onRemove: () -> Unit) {
        binding.tvCode.text = code.code
        binding.closeView.setOnClickListener { onRemove() }
    }
}
