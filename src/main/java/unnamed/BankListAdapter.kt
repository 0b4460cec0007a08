package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.BankInfo

/**
 * The bank picker's grid (SelectPayBankActivity): one row per bank, the one with [selectedId]
 * marked; a tap marks that bank and hands it to the item click.
 */
class BankListAdapter(
    private val banks: List<BankInfo>,
    private var selectedId: String
) : RecyclerView.Adapter<BankInfoViewHolder>() {

    private var onItemClick: ((BankInfo) -> Unit)? = null

    fun setOnItemClick(onItemClick: (BankInfo) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankInfoViewHolder =
        BankInfoViewHolder(LayoutInflater.from(parent.context).inflate(TradeResIds.LayoutRes.item_sel_bank, parent, false))

    override fun onBindViewHolder(holder: BankInfoViewHolder, position: Int) {
        val bank = banks[position]
        holder.bind(bank, bank.id == selectedId)
        holder.itemView.setOnClickListener {
            selectedId = bank.id ?: ""
            notifyDataSetChanged()
            onItemClick?.invoke(bank)
        }
    }

    override fun getItemCount(): Int = banks.size
}
