/*
 * Shows one multi-level brand goods block that spans the full row of the list. bind passes the
 * data to LevelBrandBinder for drawing, then reports the block's ctm and each child item's ctm to
 * the exposer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.item.LevelBrandGoodsData

class LevelBrandViewHolder(
        parent: ViewGroup,
        val exposer: CtmExposer,
        val binding: MultiLevelGoodsBinding = MultiLevelGoodsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.applyFullSpan()
    }

    fun bind(data: LevelBrandGoodsData?) {
        LevelBrandBinder.bind(binding, data)
        exposer.expose(data?.ctm)
        data?.items?.forEach {
            exposer.expose(it.ctm)
        }
    }
}
