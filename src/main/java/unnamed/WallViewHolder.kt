package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources

/**
 * A base row holder for wall items. Each instance tags its view with tag_wall_view = true;
 * subclasses implement bind.
 */
abstract class WallViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
    /**
     * 63dp converted to pixels once per holder.
     */
    protected val itemHeight:Int = DensityUtils2.dp2px(63f)
    init {
        itemView.setTag(CommonResources.id.tag_wall_view, true)
    }
    abstract fun bind(item:WallItem)
}
