/*
 * Lists installment options, highlights at most one of them and reports row taps through onSelect.
 * setData replaces the list and turns the given selection into an index. setSelected moves the
 * highlight later and refreshes only the old and new rows. selectIndex holds that position, and -1
 * means nothing is selected.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.pay.InstallmentInfo

class InstallmentAdapter(private val onSelect: (InstallmentInfo) -> Unit) :
    RecyclerView.Adapter<InstallmentAdapter.ViewHolder>() {

    private val installments = arrayListOf<InstallmentInfo>()

    private var selectIndex = -1

    override fun getItemCount(): Int = installments.size

    override fun onBindViewHolder(holder: InstallmentAdapter.ViewHolder, position: Int) {
        val item = installments[position]
        holder.bind(item,position == selectIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstallmentAdapter.ViewHolder {
        val binding = ItemInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    fun setSelected(selected: InstallmentInfo?) {
        // indexOf compares with equals, so a null value or one missing from the list becomes -1
        // and clears the highlight. An unchanged index returns early without redrawing anything.
        val newIndex = selected?.let { installments.indexOf(selected) }?:-1
        if(newIndex == selectIndex) return
        val oldIndex = selectIndex
        selectIndex = newIndex
        // The range checks skip -1 and any index beyond the current list.
        if(oldIndex >= 0 && oldIndex < installments.size) notifyItemChanged(oldIndex)
        if(newIndex >= 0 && newIndex < installments.size) notifyItemChanged(newIndex)
    }

    fun setData(data: List<InstallmentInfo>?, selected: InstallmentInfo?) {
        installments.clear()
        data?.let {
            installments.addAll(data)
        }
        // The selection is resolved against the new list, so an item missing from the new data
        // leaves nothing highlighted.
        val newIndex = selected?.let { installments.indexOf(selected) }?:-1
        selectIndex = newIndex
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemInstallmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InstallmentInfo, selected: Boolean) {
            binding.titleText.setText(item.title)
            binding.interestFeeText.setText(item.interestFee)
            // Only an exact 0 hides the cost text. A null interestCost or a null amount leaves it
            // shown.
            if(item.interestCost?.amountCal == 0L){
                ViewUtils2.hide(binding.interestCostText)
            }else{
                ViewUtils2.show(binding.interestCostText)
            }

            binding.itemContainer.isSelected = selected
            binding.checkIcon.visibility = if (selected) View.VISIBLE else View.GONE
            try {
                binding.titleText.setTextColor(if (selected) Color.parseColor("#222222") else Color.parseColor("#1A1A1A"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A click only reports the item. The highlight changes only when the caller then calls
            // setSelected.
            binding.root.setOnThrottledClickListener(1000L) {
                onSelect.invoke(item)
            }
        }
    }

}
