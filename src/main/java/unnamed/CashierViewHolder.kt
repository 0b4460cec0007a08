/*
 * Binds cashier data to its view by showing only the top payment tip text.
 */
package unnamed

import android.view.View
import com.fd.mod.trade.model.pay.NewCashierData

class CashierViewHolder(view: View) : BindingViewHolder6<CashierBinding>(view) {
    fun bindCashierData(data: NewCashierData) {
        binding.tvPaymentTip.text = data.topPaymentTip
    }
}
