/*
 * Shows GroupItemDTO entries through BaseQuickAdapter. onCreateViewHolder inflates an
 * ItemDetailOverviewGroupItemBinding without attaching it to the parent and wraps its root view in
 * a holder. onBindViewHolder then hands each row's item to that holder's binding.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.brimeto.android.model.GroupItemDTO

class GroupItemAdapter: BaseQuickAdapter<GroupItemDTO, GroupItemAdapter.GroupItemViewHolder>() {

    class GroupItemViewHolder(itemView: View) : BindingViewHolder<ItemDetailOverviewGroupItemBinding>(itemView)

    override fun onBindViewHolder(
        holder: GroupItemViewHolder,
        position: Int,
        item: GroupItemDTO?
    ) {
        /**
         * The item may be null here and is passed to the binding unchanged.
         */
        holder.binding.setItem(item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GroupItemViewHolder {
        val binding = ItemDetailOverviewGroupItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupItemViewHolder(binding.root)
    }
}
