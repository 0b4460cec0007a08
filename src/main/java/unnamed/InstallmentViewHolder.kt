/*
 * Binds one installment plan into a row: the selection state on the item view, an icon for 3 or 4
 * installments, the amounts one per line, the financing cost and the last payment date.
 */
package unnamed

import android.view.View
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.InstallmentPlan

internal class InstallmentViewHolder(
    itemView: View
) : BindingViewHolder6<InstallmentPlanItemBinding>(itemView) {

    fun bindPlan(plan: InstallmentPlan, isSelected: Boolean) {
        itemView.isSelected = isSelected
        // Installment counts other than 3 and 4 set no icon here.
        if (plan.installment == 3) {
            binding.installmentIcon.setImageResource(TradeResIds.drawable.trade_ic_oney_3x)
        } else if (plan.installment == 4) {
            binding.installmentIcon.setImageResource(TradeResIds.drawable.trade_ic_oney_4x)
        }
        binding.amountsText.setText(StringBuilder().apply {
            plan.installmentAmounts?.forEachIndexed { index, s ->
                append(s)
                // A line break goes between amounts but not after the last one, so ["10", "20"]
                // gives two lines; null amounts give empty text.
                if (index != plan.installmentAmounts.lastIndex) {
                    appendLine()
                }
            }
        })

        binding.financingCostText.setText(plan.financingCost)
        binding.lastPaymentDateText.setText(plan.lastPaymentDate)
    }
}
