/*
 * Binds one image card in a wall list. The constructor sizes the image area from the
 * parent-derived width and the viewType, rounds the corners and wires throttled click handlers.
 * Each bind call fills the picture, tags, selection state, title, author and like info. Clicks go
 * to the constructor callbacks with the holder's position, and selection and delete clicks also
 * pass the item id that binding stored in a view tag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fd.lib.common.R
import com.brimeto.android.model.ItemInfo

/**
 * Most callbacks receive only a position, but selection and delete also get the item id;
 * selectionStateProvider, when given, answers whether an id is currently selected.
 */
class WallImageViewHolder(
    val layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val viewType: Int,
    val onClickItemView: (Int) -> Unit,
    val onClickLikeView: (Int) -> Unit,
    val showSelectionIndicator: Boolean = false,
    val showSelectionCover: Boolean = true,
    val selectionStateProvider: ((String) -> Boolean)? = null,
    val onClickSelectionView: (String, Int) -> Unit = { _, _ -> },
    val onClickGoodsInfoView: (Int) -> Unit = { },
    val showItemDelete: Boolean = false,
    val onClickDeleteView: (String, Int) -> Unit = { _, _ -> },
) : WallViewHolder(layoutInflater.inflate(R.layout.item_wall_image_card, parent, false)) {
    val binding = ItemWallImageCardBinding.bind(itemView)

    // Placeholder and error image for the main picture; in init, each viewType that makes the
    // image taller than wide switches it to pic_default_photo34.
    @DrawableRes
    var defaultPhotoId = R.drawable.pic_default_photo

    init {
        // Starts square at the computed width, then scales by the viewType's ratio, with the Int
        // multiply done before the Float divide and the result truncated by toInt. For example,
        // width 300 gives 450 for 123, 400 for 134, 225 for 143, 428 for 1710 and 375 for 145.
        var imageHeight: Int = WallLayoutHelper.computeItemWidthFor(parent)
        // 根据viewType对应的宽高比计算图片高度
        when (viewType) {
            123 -> {
                imageHeight = (imageHeight * 3 / 2F).toInt()
                defaultPhotoId = R.drawable.pic_default_photo34
            }
            134 -> {
                imageHeight = (imageHeight * 4 / 3F).toInt()
                defaultPhotoId = R.drawable.pic_default_photo34
            }
            143 -> {
                imageHeight = (imageHeight * 3 / 4F).toInt()
            }
            1710 -> {
                imageHeight = (imageHeight * 10 / 7F).toInt()
                defaultPhotoId = R.drawable.pic_default_photo34
            }
            145 -> {
                imageHeight = (imageHeight * 5 / 4F).toInt()
                defaultPhotoId = R.drawable.pic_default_photo34
            }
            else -> {
            }
        }

        // Card height wraps its content so it follows the fixed image-area height set next plus
        // whatever the bottom area needs.
        itemView.layoutParams = itemView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.clTopArea.updateLayoutParams { height = imageHeight }
        binding.clTopArea.clipToRoundRect(8f)
        itemView.clipToRoundRect(8f)


        itemView.setOnThrottledClickListener(100) { onItemClicked(it) }
        binding.bottomArea.clGoodsInfo.setOnThrottledClickListener(100) { onGoodsInfoClicked(it) }
        // The like button gets a larger throttle value than the other targets, which damps rapid
        // repeated like taps.
        binding.bottomArea.boxLike.setOnThrottledClickListener(1000) { onLikeClicked(it) }
        binding.flSelection.setOnThrottledClickListener(100) { onSelectionClicked(it) }
        binding.bottomArea.ivDelete.setOnThrottledClickListener(100) { onDeleteClicked(it) }
    }

    private fun onItemClicked(v: View) {
        onClickItemView(layoutPosition)
    }

    private fun onSelectionClicked(v: View) {
        // The tag is written by bindSelection, and without a String id the click is dropped.
        // Selection and delete report bindingAdapterPosition while the other handlers report
        // layoutPosition, so the two groups may report different indices while the list changes.
        val itemId = binding.flSelection.tag as? String ?: return
        onClickSelectionView(itemId, bindingAdapterPosition)
    }

    private fun onDeleteClicked(v: View) {
        // Ignored unless ivDelete carries the item id as a String tag.
        val itemId = binding.bottomArea.ivDelete.tag as? String ?: return
        onClickDeleteView(itemId, bindingAdapterPosition)
    }

    private fun onGoodsInfoClicked(v: View) {
        onClickGoodsInfoView(layoutPosition)
    }


    private fun onLikeClicked(v: View) {
        onClickLikeView(layoutPosition)
    }

    // Each branch sets visibility explicitly because a reused holder may still show views from its
    // previous item.
    override fun bind(item: WallItem) {
        val itemInfo = item.itemInfo
        Glide.with(binding.ivDisplay).load(itemInfo.display_image).placeholder(defaultPhotoId)
            .error(defaultPhotoId).into(binding.ivDisplay)
        bindRtTagImage(itemInfo)
        // Must run after bindRtTagImage, because in selection mode it hides ivRtTag and overrides
        // what the tag binding just showed.
        bindSelection(itemInfo.id)
        if (itemInfo.pinned) {
            binding.tvPinned.visibility = View.VISIBLE
        } else {
            binding.tvPinned.visibility = View.GONE
        }
        // The row shows whenever the tag object exists, but its text view hides when the text is
        // null or empty, leaving just the image.
        val sharedTag = itemInfo.leftBottomTag
        if (sharedTag != null) {
            binding.llLeftBottomTag.visibility = View.VISIBLE
            Glide.with(binding.ivLeftBottomTag).load(sharedTag.img).into(binding.ivLeftBottomTag)
            binding.tvLeftBottomTag.text = sharedTag.text
            if (sharedTag.text?.isNotEmpty() == true) {
                binding.tvLeftBottomTag.visibility = View.VISIBLE
            } else {
                binding.tvLeftBottomTag.visibility = View.GONE
            }
        } else {
            binding.llLeftBottomTag.visibility = View.GONE
        }
        val title = itemInfo.title
        binding.bottomArea.tvTitle.text = title
        //itemInfo.title是空的时候，不需要
        if (title.isNullOrEmpty()) {
            binding.bottomArea.tvTitle.visibility = View.GONE
        } else {
            binding.bottomArea.tvTitle.visibility = View.VISIBLE
        }
        bindUserInfo(itemInfo)
        binding.bottomArea.bindGoodsInfo(itemInfo)
        binding.bottomArea.bindSubtitle(itemInfo, showItemDelete)
    }

    private fun bindRtTagImage(itemInfo: ItemInfo) {
        val rtTagImg = itemInfo.rtTag?.img
        if (rtTagImg.isNullOrEmpty()) {
            binding.ivRtTag.visibility = View.GONE
            return
        }
        binding.ivRtTag.visibility = View.VISIBLE

        // The local marker selects a bundled drawable; clearing Glide first cancels any load still
        // pending from a previous bind so that load cannot overwrite the drawable.
        if (rtTagImg == "local://ic_wall_video") {
            Glide.with(binding.ivRtTag).clear(binding.ivRtTag)
            binding.ivRtTag.setImageResource(R.drawable.ic_wall_video)
        }
        else {
            Glide.with(binding.ivRtTag).load(rtTagImg).priority(Priority.LOW).into(binding.ivRtTag)
        }
    }

    private fun bindSelection(itemId: String) {
        if (!showSelectionIndicator) {
            binding.flSelection.visibility = View.GONE
            binding.vSelectionCover.visibility = View.GONE
            return
        }

        // A missing provider counts as not selected, and the cover is shown only when
        // showSelectionCover is also true.
        val selected = selectionStateProvider?.invoke(itemId) == true
        binding.flSelection.visibility = View.VISIBLE
        binding.flSelection.tag = itemId
        binding.ivSelection.isSelected = selected
        binding.vSelectionCover.visibility = if (selected && showSelectionCover) View.VISIBLE else View.GONE
        binding.ivRtTag.visibility = View.GONE
    }

    private fun bindUserInfo(itemInfo: ItemInfo) {
        val itemId = itemInfo.id
        val userInfo = itemInfo.userInfo
        val interactInfo = itemInfo.interactInfo
        // If the id, the user info or the interaction info is missing, the whole author and like
        // row is hidden.
        if (itemId == null || userInfo == null || interactInfo == null) {
            binding.bottomArea.ivAvatar.visibility = View.GONE
            binding.bottomArea.boxLike.visibility = View.GONE
            binding.bottomArea.ivLike.visibility = View.GONE
            binding.bottomArea.tvLikeNum.visibility = View.GONE
            binding.bottomArea.tvNickname.visibility = View.GONE
            return
        }
        binding.bottomArea.ivAvatar.visibility = View.VISIBLE
        binding.bottomArea.boxLike.visibility = View.VISIBLE
        binding.bottomArea.ivLike.visibility = View.VISIBLE
        // The count text shows only for positive counts. At or above countThreshold it uses
        // likedCountFormatted, otherwise the raw number, so 0 hides it and a count reaching the
        // threshold shows the formatted string.
        if (interactInfo.likedCount > 0) {
            binding.bottomArea.tvLikeNum.visibility = View.VISIBLE
        } else {
            binding.bottomArea.tvLikeNum.visibility = View.GONE
        }
        binding.bottomArea.tvNickname.visibility = View.VISIBLE

        Glide.with(binding.bottomArea.ivAvatar).load(userInfo.avatar).placeholder(R.drawable.wall_avatar_default).error(R.drawable.wall_avatar_default).into(binding.bottomArea.ivAvatar)
        binding.bottomArea.tvNickname.text = userInfo.nickname
        if (interactInfo.likedCount >= interactInfo.countThreshold) {
            binding.bottomArea.tvLikeNum.text = interactInfo.likedCountFormatted
        } else {
            binding.bottomArea.tvLikeNum.text = interactInfo.likedCount.toString()
        }
        if (interactInfo.liked) {
            // Skipping setImageResource while the like icon reports isAnimating keeps a running
            // animation from being replaced, while the unliked branch always resets the icon.
            val animating = binding.bottomArea.ivLike.isAnimating
            //已喜欢，动画正在播放期间不重置资源
            if (!animating)
                binding.bottomArea.ivLike.setImageResource(R.drawable.ic_wall_note_liked)
        } else {
            binding.bottomArea.ivLike.setImageResource(R.drawable.ic_wall_note_like)
        }
    }
}
