/*
 * Shows a fixed list of ReasonDetail entries, which may be null. Each row is inflated from
 * item_dialog_sub_reason into a ReasonViewHolder, and all rows share one click listener.
 */
package unnamed

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ReasonDetail

class ReasonAdapter(
    val data: List<ReasonDetail?>,
    val listener: ReasonClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The cast holds because onCreateViewHolder only makes ReasonViewHolder. A null entry is
     * passed to bind as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReasonViewHolder).bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Not attached to parent here; RecyclerView adds the row itself.
        val itemBinding: ItemDialogSubReasonBinding =
            DataBindingUtil.inflate<ItemDialogSubReasonBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_dialog_sub_reason,
                parent,
                false
            )
        return ReasonViewHolder(itemBinding, listener)
    }

}
