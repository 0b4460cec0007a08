/*
 * The host fills tokens and may set selectedToken and onSelectionChanged. A tap on a row stores
 * its token as the selection, reports it, then redraws the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.pay.PaypalTokenInfo

/** The PayPal accounts of the token dialog: one row each, the selected one marked; a tap selects it. */
class PaypalTokenAdapter : RecyclerView.Adapter<PaypalTokenViewHolder>() {

    val tokens = ArrayList<PaypalTokenInfo>()
    var selectedToken: PaypalTokenInfo? = null
    var onSelectionChanged: ((PaypalTokenInfo) -> Unit)? = null

    override fun getItemCount() = tokens.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaypalTokenViewHolder(parent)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PaypalTokenViewHolder, position: Int) {
        val token = tokens[position]
        // A row is marked when its token equals selectedToken by equals; with selectedToken null
        // no row is marked.
        holder.bind(token, token == selectedToken)
        holder.itemView.setOnClickListener {
            selectedToken = token
            onSelectionChanged?.invoke(token)
            // The whole list is redrawn so that the row marked before loses its mark.
            notifyDataSetChanged()
        }
    }
}
