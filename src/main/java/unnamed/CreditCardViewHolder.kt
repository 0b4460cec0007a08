package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.PayMethodAdapter.SelectionState
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.viewmodels.PaymentAction.ConfirmInputCard
import com.fd.mod.trade.views.PayInfoView

/**
 * A row of the recommend-payment dialog over PayInfoView: the method with its check mark and, for
 * a card when mada cards are merged, the card input. The typed card is kept in [viewModel].
 */
class CreditCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val payInfoView = view as PayInfoView
    private var controller: SelectionState? = null
    private var selectionObserver: ValueObserver<Int>? = null
    private var isCard = false

    /** Whether the shown card input holds an invalid field (the errors show); null without a card input. */
    val creditCardFlag: Boolean?
        get() = if (isCard) payInfoView.cardInput.hasValidationError() else null

    var viewModel: ConfirmInputCard? = null

    fun bind(activity: AppCompatActivity, isCard: Boolean, method: PaymentMethod, controller: SelectionState) {
        unbind()
        this.isCard = isCard
        this.controller = controller
        payInfoView.renderPaymentMethod(method, null)
        val observer = ValueObserver<Int> { payInfoView.setCheckState(it == method.code, method) }
        controller.observeSelectedCode(activity, observer)
        selectionObserver = observer
        itemView.setOnClickListener { controller.selectCode(method.code) }
        payInfoView.cardInput.visibility = if (isCard) View.VISIBLE else View.GONE
        if (isCard) {
            payInfoView.cardInput.onInputChange = QuadFunction { number, date, cvv, remember ->
                viewModel = ConfirmInputCard(number, date, cvv, remember)
            }
        }
    }

    fun unbind() {
        selectionObserver?.let { controller?.removeCodeObserver(it) }
        selectionObserver = null
    }
}
