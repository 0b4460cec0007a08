/*
 * List adapter for SkuValue entries: each holder's data binding receives its item, and a null item
 * is bound as null.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.brimeto.android.model.SkuValue

class SkuValueAdapter3 : BaseQuickAdapter<SkuValue, SkuValueAdapter3.SkuViewHolder>() {
    override fun onBindViewHolder(
        holder: SkuViewHolder,
        position: Int,
        item: SkuValue?
    ) {
        holder.binding.item = item
    }

     override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SkuViewHolder {
        // Inflated with the parent for layout params but not attached. Only the root view reaches
        // SkuViewHolder, not this binding object.
        val binding = SkuValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkuViewHolder(binding.root)
    }

    class SkuViewHolder(view:View) : BindingViewHolder7<SkuValueItemBinding>(view)
}
