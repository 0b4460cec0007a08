/*
 * Binds one BankInfo row of a selection list: its name, its icon, a check mark and a background
 * that depends on whether the row is selected.
 */
package unnamed

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.BankInfo

class BankInfoViewHolder(view: View) : BindingViewHolder<ItemSelBankBinding>(view) {

    fun bind(info: BankInfo, isSelect: Boolean) {
        binding.tvBankName.text = info.name
        Glide.with(binding.ivBankIcon).load(info.icon).into(binding.ivBankIcon)
        binding.ivSelected.isSelected = isSelect
        // Both branches set the background, so a recycled row never keeps its previous color.
        if (isSelect) {
            itemView.setBackgroundColor(Color.parseColor("#fafafa"))
        } else {
            itemView.setBackgroundColor(ColorResolver.getColor(TradeResIds.ColorRes.white))
        }
    }
}
