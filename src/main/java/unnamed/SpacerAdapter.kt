/*
 * A single-item adapter that inserts a blank spacer of a fixed height, 5 dp converted to pixels by
 * default. The height is applied once, when the holder is created.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources

class SpacerAdapter(private val spacerHeight: Int = DensityUtils2.dp2px(5f)) :
    RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        return SpacerViewHolder(parent, spacerHeight)
    }

    /**
     * Nothing to bind, because the spacer's height is set when the holder is created and never
     * changes.
     */
    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) {}

    override fun getItemCount(): Int {
        return 1
    }

    class SpacerViewHolder(parent: ViewGroup, height: Int) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(CommonResources.layout.item_wall_top_spacer, parent, false)
        ) {
        init {
            val lp = itemView.layoutParams
            // Negative heights are clamped to 0, and a height of 0 or less also hides the row; for
            // example, -4 gives height 0 and GONE, while 10 gives height 10 and VISIBLE.
            lp.height = height.coerceAtLeast(0)
            itemView.layoutParams = lp
            itemView.visibility = if (height <= 0) View.GONE else View.VISIBLE
            itemView.applyFullSpan()
        }
    }
}
