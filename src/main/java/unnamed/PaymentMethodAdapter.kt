/*
 * Shows payment methods in a RecyclerView, inflating the same credit-card layout for every row and
 * binding each row to one shared SelectionState. Because the state is shared, dispatchCode and
 * setOnCashierListener affect all bound rows at once.
 */
package unnamed

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.PayMethodAdapter.SelectionState
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.viewmodels.PaymentAction.ConfirmInputCard

class PaymentMethodAdapter(
    val activity: AppCompatActivity,
    val cashierData: NewCashierData,
    val paymentMethods: List<PaymentMethod>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_CREDIT_CARD = 1
    }

    /**
     * 信用卡选择器
     */
    private val controller = SelectionState()

    /**
     * Stays null while no credit-card row has been created, for example when madaMergeTag is
     * false; creditCardFlag and viewModel then return null.
     */
    private var creditCardHolder: CreditCardViewHolder? = null

    /**
     * 当前是否是信用卡
     */
    val creditCardFlag: Boolean?
        get() = creditCardHolder?.creditCardFlag

    /**
     * 信用卡输入框数据监听
     */
    val viewModel: ConfirmInputCard?
        get() = creditCardHolder?.viewModel

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a credit card method whose madaMergeTag is false gets VIEW_TYPE_DEFAULT (0).
        return if (paymentMethods[position].isCreditCardType() && cashierData.madaMergeTag) {
            VIEW_TYPE_CREDIT_CARD
        } else {
            VIEW_TYPE_DEFAULT
        }
    }

    fun dispatchCode(payMethodCode: Int) {
        controller.selectCode(payMethodCode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for both view types because every holder is a CreditCardViewHolder; the
        // Boolean argument repeats the getItemViewType test.
        paymentMethods[position].let {
            (holder as CreditCardViewHolder).bind(
                activity,
                cashierData.madaMergeTag && it.isCreditCardType(),
                it,
                controller
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflater().inflate(
            TradeResIds.layout.item_credit_card,
            parent,
            false
        )
        // The first credit card view holder is kept for creditCardFlag and viewModel
        if (viewType == VIEW_TYPE_CREDIT_CARD) {
            val holder = CreditCardViewHolder(view)
            // A later holder never replaces the stored one, even after the stored one is recycled
            // and rebound.
            if (creditCardHolder == null) {
                creditCardHolder = holder
            }
            return holder
        }
        return CreditCardViewHolder(view)
    }

    /**
     * Counterpart of bind in onBindViewHolder; the cast is valid because onCreateViewHolder only
     * creates CreditCardViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as CreditCardViewHolder).unbind()
    }

    /**
     * 监听选择数据
     */
    fun setOnCashierListener(cashierListener: ((payMethodCode: Boolean, flag: Int) -> Unit)? = null) {
        controller.listener = cashierListener
    }
}
