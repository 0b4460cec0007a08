/*
 * Renders one selectable region row with an icon, a combined name label and a mark shown only on
 * the selected region, and passes the bound region to a callback on tap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.model.RegionInfo

class RegionViewHolder(
        parent: ViewGroup,
        val onClickItem: (RegionInfo) -> Unit,

        ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(UserSettingsRes.layout.item_switch_region, parent, false)
) {

    val binding: ItemSwitchRegionBinding = ItemSwitchRegionBinding.bind(itemView)
    /**
     * Reused across binds so no new builder is needed for each label; every bind clears it first.
     */
    val nameBuilder = StringBuilder()
    fun bind(region: RegionInfo, isSelected: Boolean) {
        Glide.with(binding.leftIcon)
                .load(region.imgUrl)
                .into(binding.leftIcon)
        nameBuilder.clear()
        nameBuilder.append(region.name ?: "")
        // Example: name "A" with mainName "B" shows "A - B"; a null or empty mainName shows just
        // "A", and a null name starts from an empty string.
        if (region.mainName?.isNotEmpty() == true) {
            nameBuilder.append(" - ")
            nameBuilder.append(region.mainName)
        }
        binding.label.text = nameBuilder.toString()
        binding.rightIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        // Set again on every bind, so a recycled row reports the region bound now, with a 1000 ms
        // throttle interval.
        itemView.setOnThrottledClickListener(1000L) {
            onClickItem(region)
        }
    }
}
