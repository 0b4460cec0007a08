/*
 * Shows the drafts entry cell of the wall: a rounded cover image at a fixed height and a label
 * with the drafts count, with taps passed on as a position to a callback from the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources

class DraftsEntryViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val onClickItemView: (adapterPosition: Int) -> Unit
) : WallViewHolder(layoutInflater.inflate(CommonResources.layout.item_wall_drafts_entry, parent, false)) {

    private val binding = WallDraftsEntryBinding.bind(itemView)

    companion object {
        // Computed once and shared by every holder, so each cover gets the same 144dp height in
        // pixels.
        private val itemHeight2 = DensityUtils2.dpToPx(144f)
    }

    init {
        binding.run {
            val lp1 = flCover.layoutParams
            lp1.height = itemHeight2
            flCover.layoutParams = lp1
            itemView.clipToRoundRect(radiusDp = 8f)
            flCover.clipToRoundRect(radiusDp = 8f)

            // layoutPosition is read at click time, so the callback gets the holder's current
            // position rather than its position at creation.
            itemView.setOnThrottledClickListener(intervalMillis = 100) {
                onClickItemView(layoutPosition)
            }
        }
    }

    override fun bind(item: WallItem) {
        val postInfo = item.itemInfo
        Glide.with(binding.ivCover)
            .load(postInfo.display_image)
            .placeholder(CommonResources.drawable.pic_default_photo)
            .error(CommonResources.drawable.pic_default_photo)
            .into(binding.ivCover)
        // The post title carries the drafts count as text; a missing or non-numeric title shows 0,
        // e.g. "3" gives 3 and "abc" gives 0.
        val count = postInfo.title?.toIntOrNull() ?: 0
        binding.tvDrafts.text = itemView.context.getString(CommonResources.string.post_drafts_entry, count)
    }
}
