/*
 * RecyclerView holder for a wall video card. Construction sizes the top area from the view type
 * and wires throttled click listeners to the constructor callbacks. bind fills images, tags,
 * selection state, user info and goods info from a WallItem, and stores the item id in view tags
 * for the selection and delete clicks. bindPlayerView, startPlayback and stopPlayback move a
 * PlayerView into and out of flVideo and hide or restore the cover image.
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
import com.brimeto.android.model.ItemInfo

class WallVideoCardHolder(
    val layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val viewType: Int,
    val onClickItemView: (position: Int) -> Unit,
    val onClickLikeView: (position: Int) -> Unit,
    val showSelectionIndicator: Boolean = false,
    val showSelectionCover: Boolean = true,
    val selectionStateProvider: ((itemId: String) -> Boolean)? = null,
    val onClickSelectionView: (itemId: String, position: Int) -> Unit = { _, _ -> },
    val onClickGoodsInfoView: (position: Int) -> Unit = {},
    val showItemDelete: Boolean = false,
    val onClickDeleteView: (itemId: String, position: Int) -> Unit = { _, _ -> }
) : PlayerViewHolder(layoutInflater.inflate(R.layout.item_wall_video_card, parent, false)) {
    val binding = VideoCardBinding.bind(itemView)
    // Placeholder and error image for the cover. It switches to the pic_default_photo34 variant
    // for four of the view types, and bind reads it.
    private var defaultPhotoRes: Int = R.drawable.pic_default_photo

    init {
        // The card's top area height is the item width scaled by the view type's aspect ratio
        var itemWidth = WallLayoutHelper.computeItemWidthFor(parent)
        // The integer multiply runs before the float divide, e.g. 2710 with width 350 gives 3500 /
        // 7f = 500. Unlisted view types keep the height equal to the width.
        when (viewType) {
            2710 -> {
                itemWidth = (itemWidth * 10 / 7f).toInt()
                defaultPhotoRes = R.drawable.pic_default_photo34
            }

            245 -> {
                itemWidth = (itemWidth * 5 / 4f).toInt()
                defaultPhotoRes = R.drawable.pic_default_photo34
            }

            223 -> {
                itemWidth = (itemWidth * 3 / 2f).toInt()
                defaultPhotoRes = R.drawable.pic_default_photo34
            }

            234 -> {
                itemWidth = (itemWidth * 4 / 3f).toInt()
                defaultPhotoRes = R.drawable.pic_default_photo34
            }

            // This branch shortens the area, e.g. 400 * 3 / 4f = 300, and keeps the default
            // placeholder.
            243 -> {
                itemWidth = (itemWidth * 3 / 4f).toInt()
            }
        }
        // The card wraps its content, so its height is the fixed top area plus whatever the bottom
        // area needs.
        val lp = itemView.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = lp

        binding.clTopArea.run {
            val lp = layoutParams
            lp.height = itemWidth
            layoutParams = lp

            clipToRoundRect(this, 8f)
        }
        clipToRoundRect(itemView, 8f)

        // layoutPosition is read when the click happens, not at bind time, so the callback gets
        // the current position.
        itemView.setOnThrottledClickListener(1_000L) {
            onClickItemView(layoutPosition)
        }
        binding.bottomArea.clGoodsInfo.setOnThrottledClickListener(1_000L) {
            onClickGoodsInfoView(layoutPosition)
        }
        binding.bottomArea.boxLike.setOnThrottledClickListener(1_000L) {
            onClickLikeView(layoutPosition)
        }
        binding.flSelection.setOnThrottledClickListener(1_000L) {
            // The id comes from the tag set in updateSelection; with no String tag the click is
            // ignored. This callback and the delete one pass bindingAdapterPosition.
            val itemId = binding.flSelection.getTag() as? String ?: return@setOnThrottledClickListener
            onClickSelectionView(itemId, bindingAdapterPosition)
        }
        // Delete uses a shorter throttle of 100L against 1_000L for the other listeners.
        binding.bottomArea.ivDelete.setOnThrottledClickListener(100L) {
            val itemId = binding.bottomArea.ivDelete.getTag() as? String ?: return@setOnThrottledClickListener
            onClickDeleteView(itemId, bindingAdapterPosition)
        }
    }

    // With the indicator off, the selection views are hidden and no tag is set. Otherwise the
    // state comes from selectionStateProvider, and a null provider counts as unselected.
    private fun updateSelection(itemId: String) {
        if (!showSelectionIndicator) {
            binding.flSelection.visibility = View.GONE
            binding.vSelectionCover.visibility = View.GONE
            return
        }

        val isSelected = selectionStateProvider?.invoke(itemId) == true
        binding.flSelection.apply {
            visibility = View.VISIBLE
            tag = itemId
            binding.ivSelection.isSelected = isSelected
        }

        binding.vSelectionCover.visibility = if (isSelected && showSelectionCover) View.VISIBLE else View.GONE

        // The top-right tag is hidden whenever the selection indicator shows; stopPlayback keeps
        // this rule.
        binding.ivRtTag.visibility = View.GONE
    }

    private fun bindUserInfo(itemInfo: ItemInfo) {
        val id = itemInfo.id
        val userInfo = itemInfo.userInfo
        val interactInfo = itemInfo.interactInfo

        // If any of id, userInfo or interactInfo is missing, the whole user row is hidden and
        // nothing is loaded.
        if (id == null || userInfo == null || interactInfo == null) {
            binding.bottomArea.run {
                ivAvatar.visibility = View.GONE
                boxLike.visibility = View.GONE
                ivLike.visibility = View.GONE
                tvLikeNum.visibility = View.GONE
                tvNickname.visibility = View.GONE
            }
            return
        }

        binding.bottomArea.run {
            ivAvatar.visibility = View.VISIBLE
            boxLike.visibility = View.VISIBLE
            ivLike.visibility = View.VISIBLE
            // A like count of zero or less hides the number but keeps the like icon.
            if (interactInfo.likedCount > 0) {
                tvLikeNum.visibility = View.VISIBLE
            } else {
                tvLikeNum.visibility = View.GONE
            }
            tvNickname.visibility = View.VISIBLE
        }

        Glide.with(binding.bottomArea.ivAvatar)
            .load(userInfo.avatar)
            .error(R.drawable.wall_avatar_default)
            .placeholder(R.drawable.wall_avatar_default)
            .into(binding.bottomArea.ivAvatar)
        binding.bottomArea.tvNickname.text = userInfo.nickname
        // Counts at or above countThreshold use the preformatted text. For example, with a
        // threshold of 1000, 999 shows "999" and 1500 shows likedCountFormatted.
        if (interactInfo.likedCount >= interactInfo.countThreshold) {
            binding.bottomArea.tvLikeNum.text = interactInfo.likedCountFormatted
        } else {
            binding.bottomArea.tvLikeNum.text = interactInfo.likedCount.toString()
        }
        if (interactInfo.liked) {
            // The liked icon is not reset while ivLike is animating, so a running like animation
            // is not cut off.
            if (!binding.bottomArea.ivLike.isAnimating) {
                binding.bottomArea.ivLike.setImageResource(R.drawable.ic_wall_note_liked)
            }
        } else {
            binding.bottomArea.ivLike.setImageResource(R.drawable.ic_wall_note_like)
        }
    }

    override fun bind(item: WallItem) {
        val itemInfo = item.itemInfo
        // Every bind reloads each image, so a recycled view does not keep the previous item's
        // pictures.
        Glide.with(binding.ivDisplay)
            .load(itemInfo.display_image)
            .error(defaultPhotoRes)
            .placeholder(defaultPhotoRes)
            .into(binding.ivDisplay)

        // Loaded at low priority; its visibility is set only by updateSelection and the playback
        // methods.
        Glide.with(binding.ivRtTag)
            .load(itemInfo.rtTag?.img)
            .priority(Priority.LOW)
            .into(binding.ivRtTag)

        val itemId = itemInfo.id
        updateSelection(itemId)

        val pinned = itemInfo.pinned
        if (pinned) {
            binding.tvPinned.visibility = View.VISIBLE
        } else {
            binding.tvPinned.visibility = View.GONE
        }

        val leftBottomTag = itemInfo.leftBottomTag
        // The tag row shows whenever a tag object exists, and its image loads even when the text
        // is absent.
        if (leftBottomTag != null) {
            binding.llLeftBottomTag.visibility = View.VISIBLE
            Glide.with(binding.ivLeftBottomTag)
                .load(leftBottomTag.img)
                .into(binding.ivLeftBottomTag)
            binding.tvLeftBottomTag.text = leftBottomTag.text

            val leftBottomTagText = leftBottomTag.text
            // The text view is shown only for non-empty text.
            if (!leftBottomTagText.isNullOrEmpty() && leftBottomTagText.isNotEmpty()) {
                binding.tvLeftBottomTag.visibility = View.VISIBLE
            } else {
                binding.tvLeftBottomTag.visibility = View.GONE
            }
        } else {
            binding.llLeftBottomTag.visibility = View.GONE
        }

        val title = itemInfo.title
        binding.bottomArea.tvTitle.text = title
        if (title.isNullOrEmpty()) {
            binding.bottomArea.tvTitle.visibility = View.GONE
        } else {
            binding.bottomArea.tvTitle.visibility = View.VISIBLE
        }

        bindUserInfo(itemInfo)

        // showItemDelete is passed through so the subtitle binding can decide whether the delete
        // icon appears.
        binding.bottomArea.bindGoodsInfo(itemInfo)
        binding.bottomArea.bindSubtitle(itemInfo, showItemDelete)
    }

    override fun bindPlayerView(playerView: PlayerView) {
        // Clearing first leaves flVideo with only this player view, which fills it.
        binding.flVideo.removeAllViews()
        val flp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flVideo.addView(playerView, flp)
    }

    override fun startPlayback() {
        // Hiding the cover and tag lets the video underneath show.
        binding.ivDisplay.visibility = View.GONE
        binding.ivRtTag.visibility = View.GONE
    }

    override fun stopPlayback() {
        // Detaches the player and restores the cover. The tag returns only when the selection
        // indicator is off, matching updateSelection.
        binding.flVideo.removeAllViews()
        binding.ivDisplay.visibility = View.VISIBLE
        binding.ivRtTag.visibility = if (showSelectionIndicator) View.GONE else View.VISIBLE
    }
}
