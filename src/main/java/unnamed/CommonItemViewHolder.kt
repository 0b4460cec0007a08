package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem

class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = BindingUtils.bind<ItemBinding4>(itemView)!!

    fun bindItem(item: CommonItem) {
        // The item payload must be a Boolean; a null or non-Boolean payload throws.
        val obj = item.`object` as Boolean
        // Exactly one of F and G is shown.
        if (obj) {
            binding.F.visibility = View.VISIBLE
            binding.G.visibility = View.GONE
        } else {
            binding.F.visibility = View.GONE
            binding.G.visibility = View.VISIBLE
        }
    }
}
