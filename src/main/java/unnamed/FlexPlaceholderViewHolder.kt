/*
 * Row holder that inflates a fixed placeholder layout, binds it and calls applyFullSpan on it once
 * at creation; onBind does nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R

class FlexPlaceholderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wall_flex_placeholder_height,parent,false)) {

    val binding = FlexPlaceholderBinding.bind(itemView)

    fun onBind() {
    }

    init {
        applyFullSpan(itemView)
    }
}
