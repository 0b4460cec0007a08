/*
 * Bottom dialog that lists installment plans from arguments set by newInstance: the plan list and
 * the index of the preselected plan. onActivityCreated copies the plans into installments and
 * binds them to a RecyclerView through InstallmentAdapter. A tap calls onSelect.
 */
package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.InstallmentInfo

class InstallmentDialog : BaseBottomDialog<InstallmentDialogBinding>() {

    var onSelect: ((installmentsId: Boolean, num: Int) -> Unit)? = null

    private val installments = ArrayList<InstallmentInfo>()

    override fun getTitle(): String = getString(TradeResIds.StringRes.cashier_installment)

    override fun getContentLayoutId(): Int = TradeResIds.LayoutRes.trade_dialog_installment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is cleared before the copy, so running this again does not add the plans twice.
        arguments?.getParcelableArrayList<InstallmentInfo>(ARG_LIST)?.let {
            this.installments.clear()
            this.installments.addAll(it)
        }
        // getInt returns 0 when the key is absent, so plan 0 is preselected by default.
        val selected = arguments?.getInt(ARG_SELECT) ?: 0
        val list = installments
        // With no plans, the adapter is never attached and the list stays empty.
        if (list.isEmpty()) {
            return
        }
        // A tapped plan goes to onSelect as (selected, its index in the list).
        val adapter = InstallmentAdapter { info ->
            onSelect?.invoke(true, list.indexOf(info))
        }.apply {
            // getOrNull passes null rather than throwing when selected is out of range, e.g.
            // select 5 with 3 plans.
            setData(list, list.getOrNull(selected))
        }
        dataBindingChecked.mRecyclerView.adapter = adapter
        dataBindingChecked.mRecyclerView.layoutManager =
            LinearLayoutManager(activity)
    }

    companion object {
        private const val ARG_LIST = "LIST"
        private const val ARG_SELECT = "KEY_SELECT"

        fun newInstance(
            installmentsList: List<InstallmentInfo>,
            select: Int
        ): InstallmentDialog = InstallmentDialog().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(ARG_LIST, ArrayList(installmentsList))
                putInt(ARG_SELECT, select)
            }
        }
    }
}
