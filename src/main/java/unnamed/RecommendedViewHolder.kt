/*
 * ViewHolder that inflates item_recommended, binds it once, and passes its item view to
 * ViewUtils.markFullSpan.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R
import com.brimeto.android.util.ViewUtils

/**
 * attachToRoot is false because RecyclerView attaches holder views itself.
 */
class RecommendedViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_recommended, parent, false)
) {
    val binding = RecommendedItemBinding.bind(itemView)

    init {
        ViewUtils.markFullSpan(itemView)
    }
}
