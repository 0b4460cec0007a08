/*
 * Inflates the blank wall layout without attaching it to the parent, and binds nothing, so no
 * WallItem ever changes this view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fd.lib.common.CommonResources

class BlankViewHolder(
    val inflater: LayoutInflater,
    parent: ViewGroup,
    val viewType: Int
) : WallViewHolder(
    inflater.inflate(
        CommonResources.m.item_wall_blank,
        parent,
        false
    )
) {

    override fun bind(item: WallItem) {
        // Blank placeholder item; nothing to bind
    }
}
