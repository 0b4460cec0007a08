/*
 * Binds one refund-method row: it shows the title and the coloured description, marks the
 * selection icon, and reports taps on the row through the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.SelectorItem

class RefundMethodViewHolder(parent: ViewGroup, private val onSelectMethod: (SelectorItem) -> Unit) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_method, parent, false)) {

    private val binding = ItemReturnMethodBinding.bind(itemView)

    fun bind(item: SelectorItem?) {
        // A null item leaves the row showing whatever it was last bound to.
        item ?: return

        binding.titleText.text = item.title
        binding.descText.setColoredText(item.desc ?: "")

        binding.root.setOnClickListener {
            onSelectMethod(item)
        }

        binding.selectIcon.isSelected = item.selected
    }
}
