package unnamed

import android.view.View

/** The order list's cash-value header row (item_value_cash_header): its tip text. */
class CashHeaderViewHolder(view: View) : BaseViewHolder3<ItemValueCashHeaderBinding>(view) {

    fun bind(tip: String) {
        binding.titleView.text = tip
    }
}
