/*
 * A wall grid cell that can host a video player in its frame. bind fills the base note content
 * through the superclass, then shows the cart and favourite icons, the sized tag icon and the
 * selection state. attachPlayer puts a player into frameLayout. showContent empties that frame and
 * shows the icons again, and hideContent hides them.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fd.lib.wall.WallFacade

class WallItemViewHolder(
    parent: ViewGroup,
    val binding23: GoodsNewItemBinding,
    val wallFacade2: WallFacade,
    val itemType: Int
) : WallNoteViewHolder(itemType, parent, binding23, wallFacade2) {

    init {
        val layout = binding.frameLayout
        val layout1 = binding.infoLayout

        // Layout setup runs once per holder, when it is built, and depends on the item type.
        setupLayout(layout, itemType, layout1)
    }

    // 显示播放器
    fun attachPlayer(playerView: PlayerView) {
        // Clearing the frame first means it holds only the player afterwards.
        binding.frameLayout.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.frameLayout.addView(playerView, layoutParams)
    }


    private fun bindCover(item: ItemInfoWrapper?) {
        val iconImage = binding.iconImage
        iconImage.isVisible = true

        val size = item?.itemInfo?.rtTag
        // A missing or non-positive tag size falls back to 23 before toPx; for example, a width of
        // 0 becomes 23.
        val width = size?.width?.takeIf { it > 0 } ?: 23
        val height = size?.height?.takeIf { it > 0 } ?: 23
        val w = width.toPx()
        val h = height.toPx()
        // Layout params are reassigned only when the size changes, which avoids a relayout when a
        // recycled view already matches.
        if (w != iconImage.layoutParams.width || h != iconImage.layoutParams.height) {
            iconImage.layoutParams = iconImage.layoutParams.apply {
                this.width = w
                this.height = h
            }
        }
        Glide.with(iconImage)
            .load(size?.img)
            .priority(Priority.LOW)
            .into(iconImage)
    }


    // 隐藏内容
    fun hideContent() {
        binding.cartImage.isVisible = false
        binding.iconImage.isVisible = false
        binding.favImage.isVisible = false
    }

    // 展示内容
    fun showContent() {
        binding.frameLayout.removeAllViews()

        binding.cartImage.isVisible = true
        binding.iconImage.isVisible = true
        binding.favImage.isVisible = true
    }

    override fun bind(item: ItemInfoWrapper?) {
        super.bind(item)

        binding.cartImage.isVisible = true
        binding.favImage.isVisible = true

        bindCover(item)

        bindSelectState(item)
    }
}
