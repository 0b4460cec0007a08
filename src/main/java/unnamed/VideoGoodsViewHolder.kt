/*
 * Grid cell that shows a product image, tags, title and price, and can host a video player. The
 * cell and image sizes are fixed once in init from the parent's item width and the view type. bind
 * loads images through Glide. The player overrides swap the static image for a PlayerView:
 * bindPlayerView places the player in flVideo, startPlayback hides the image and top-right tag,
 * and stopPlayback removes the player and shows both again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fd.lib.common.R

class VideoGoodsViewHolder(
    val layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val viewType: Int,
    val onClickItemView: (position: Int) -> Unit
) : PlayerViewHolder(
    layoutInflater.inflate(
        R.layout.item_wall_video_goods,
        parent,
        false
    )
) {

    val binding = WallVideoGoodsBinding.bind(itemView)

    /**
     * Switched in init to the 3:4 drawable for view type 634. bind uses it as both placeholder and
     * error image.
     */
    private var placeholderRes = R.drawable.pic_default_photo

    init {
        // Height is the image side plus the bottom area. For 634 the width is scaled by 4/3, so
        // 300 becomes 400 and the height becomes 400 plus itemHeight.
        var width = WallLayoutHelper.computeItemWidthFor(parent)
        var height = width + itemHeight
        // Type 611 and any unlisted type keep a square image area.
        when (viewType) {
            611 -> {
                height = width + itemHeight
            }
            634 -> {
                width = (width * 4 / 3f).toInt()
                height = width + itemHeight
                placeholderRes = R.drawable.pic_default_photo34
            }
        }

        itemView.layoutParams = itemView.layoutParams.also {
            it.height = height
        }

        // Only the top area's height is set, to the possibly scaled width. The cell width is left
        // as laid out, so for 634 the image area is taller than it is wide.
        binding.clTopArea.let {
            it.layoutParams = it.layoutParams.also { lp ->
                lp.height = width
            }
        }

        clipToRoundRect(itemView, 4f)

        // layoutPosition is read when the click happens, so it stays correct after items move.
        itemView.setOnThrottledClickListener(1000L) {
            onClickItemView.invoke(layoutPosition)
        }
    }


    override fun bind(item: WallItem) {
        val itemInfo = item.itemInfo

        // A failed load shows the same drawable as the placeholder.
        Glide.with(binding.ivDisplay)
            .load(itemInfo.display_image)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .into(binding.ivDisplay)

        Glide.with(binding.ivRtTag)
            .load(itemInfo.rtTag?.img)
            .priority(Priority.LOW)
            .into(binding.ivRtTag)

        // The tag row is shown only when the tag exists with non-empty text. Otherwise it is
        // hidden, which also clears a tag left from a recycled item.
        val leftBottomTag = itemInfo.leftBottomTag
        val tagText = leftBottomTag?.text
        if (leftBottomTag != null && tagText != null && tagText.isNotEmpty()) {
            binding.llLeftBottomTag.visibility = View.VISIBLE
            Glide.with(binding.ivLeftBottomTag)
                .load(leftBottomTag.img)
                .into(binding.ivLeftBottomTag)

            binding.tvLeftBottomTag.text = leftBottomTag.text
        } else binding.llLeftBottomTag.visibility = View.GONE

        //标题
        binding.bottomArea.tvTitle.text = itemInfo.title
        //价格
        binding.bottomArea.tvGoodsPrice.text = itemInfo.display_discount_price_text

    }

    override fun bindPlayerView(playerView: PlayerView) {
        // Clears any earlier child, so the container holds only this player.
        binding.flVideo.removeAllViews()
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.flVideo.addView(playerView, lp)
    }

    override fun startPlayback() {
        binding.ivDisplay.visibility = View.GONE
        binding.ivRtTag.visibility = View.GONE
    }

    override fun stopPlayback() {
        // Removes the player and shows the static image and tag again, undoing startPlayback.
        binding.flVideo.removeAllViews()
        binding.ivDisplay.visibility = View.VISIBLE
        binding.ivRtTag.visibility = View.VISIBLE
    }
}
