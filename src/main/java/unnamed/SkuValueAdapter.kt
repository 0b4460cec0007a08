/*
 * Shows a list of SkuValue items. Each row inflates ItemDetailSkuFirstDimenBinding and hands the
 * item to the binding's skuValue variable, which receives null when the adapter passes no item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.brimeto.android.model.SkuValue

internal class SkuValueAdapter :
    BaseQuickAdapter<SkuValue, SkuValueAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: SkuValue?) {
        holder.binding.skuValue = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            ItemDetailSkuFirstDimenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    class ViewHolder(view: View) : BindingViewHolder7<ItemDetailSkuFirstDimenBinding>(view)
}
