/*
 * Renders one note card in a scrolling wall: cover image, title, several tag rows, gift
 * thumbnails, an SKU thumbnail strip, the author's avatar and nickname, a like count with a like
 * toggle, a pinned label and a selection marker. The constructor fixes styling and click listeners
 * once, because the view type never changes for a holder. bind() sets binding.item and then calls
 * one bind method per section. Each bind method shows or hides its section, so a recycled card
 * never keeps the previous item's content. The click handlers read binding.item when tapped, so
 * they always act on the latest bound item.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.utils.views.LineTagLayout
import com.fd.lib.wall.WallFacade
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.model.item.ItemTag
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.RoundCornerImageView

/**
 * viewType picks the title style and outline radius in init and the placeholder in bind.
 * wallFacadeValue supplies the fragment manager, select mode, like and unlike calls, and the item
 * and select click callbacks.
 */
open class WallNoteViewHolder(
    val viewType: Int,
    parent: ViewGroup,
    val binding: GoodsNewItemBinding,
    val wallFacadeValue: WallFacade
) : BaseViewHolder2(binding.root) {


    /**
     * Pixel sizes are converted from dp once per holder and shared by the tag, gift and title
     * views built below.
     */
    val padding2Value = DensityUtils2.dp2px(2f)

    val paddingSmall = DensityUtils2.dp2px(4f)
    val gapSmall = DensityUtils2.dp2px(3f)
    val cornerRadius: Float = DensityUtils2.dp2px(2f).toFloat()
    val strokeWidth = DensityUtils2.dp2px(1f)
    val borderWidth = DensityUtils2.dp2px(0.5f)
    private val iconSize = DensityUtils2.dp2px(14f)
    private val labelHeight = DensityUtils2.dp2px(12f)

    val imageSize = DensityUtils2.dp2px(28f)
    /**
     * Built with this holder; onLikeClick binds item info into it.
     */
    val helper = FeedbackBinder(this, parent, binding)

    init {
        // Video types get a corner radius of 4, all others 6, clipped as an outline on the whole
        // card.
        val cornerSize = if (isVideoViewType(viewType)) 4 else 6
        ViewUtils.setRoundedOutline(itemView, cornerSize)
        bindLayoutByType(binding.cartImage, viewType, binding.infoLayout)
        val wallItemTitle = binding.titleText
        // Video cards use a two-line, end-ellipsized black title and a spacer of labelHeight.
        // Other cards use a single-line gray title without ellipsis and a spacer of iconSize.
        if (isVideoViewType(viewType)) {
            wallItemTitle.setTextWeight(400)
            wallItemTitle.setTextColor(ColorResolver.getColor(CommonResources.color.f_black))
            wallItemTitle.textSize = 13f
            wallItemTitle.isSingleLine = false
            wallItemTitle.maxLines = 2
            wallItemTitle.ellipsize = TextUtils.TruncateAt.END
            wallItemTitle.setLineSpacing(0f, 1.0f)
            binding.cartImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.spacer.updateLayoutParams { height = labelHeight }
        } else {
            wallItemTitle.typeface = Typeface.DEFAULT
            wallItemTitle.setTextColor(ColorResolver.getColor(CommonResources.color.f_gray))
            wallItemTitle.textSize = 12f
            wallItemTitle.isSingleLine = true
            wallItemTitle.ellipsize = null
            wallItemTitle.setLineSpacing(0f, 1.1f)
            binding.cartImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.spacer.updateLayoutParams { height = iconSize }
        }

        // These listeners hold no item. Each handler reads holder.binding.item at tap time and
        // returns early when it is null.
        itemView.setOnClickListener {
            onCardClick(this@WallNoteViewHolder, it)
        }

        binding.arrowImage.setOnClickListener {
            onCustomClick(this@WallNoteViewHolder, it)
        }
        binding.coverImage.setOnClickListener {
            onCartClick(this@WallNoteViewHolder, it)
        }
        // When the like animation finishes, the static liked icon replaces it. bindUserInteraction
        // depends on this and does not overwrite the icon while the animation is still running.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.setImageResource(CommonResources.drawable.ic_wall_note_liked)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Unlike the init listeners, these capture this bind's item info and wrapper, so they are set
     * again on every bind. When the wrapper or its info is null, they are left as they were.
     */
    fun bindItemClick(item: ItemInfoWrapper?) {
        if (item != null) {
            val itemInfo = item.itemInfoValue
            if (itemInfo != null) {
                binding.closeImage.setOnClickListener {
                    onLikeClick(this@WallNoteViewHolder, itemInfo, item, it)
                }
                binding.tagImage.setOnClickListener {
                    onLikeClick(this@WallNoteViewHolder, itemInfo, item, it)
                }
            }
        }
    }

    fun addToCart(item: ItemInfo) {
        // The context is cast with as?, so the event gets a null page when the context is not an
        // EventPage. The SKU dialog then opens for item_id on the facade's fragment manager.
        EventCenter.instance.sendEvent(itemView.context as? EventPage, "cart_itemlist_addtocart_clicked")
        ServiceProvider.get(ShareApi::class.java).showSkuDialog(
            wallFacadeValue.fragmentManager,
            item.item_id
        )
    }


    override fun bind(data: ItemInfoWrapper?) {
        val activity = binding.root.context as? Activity
        // Stops before any image load or view update when the hosting activity is finishing.
        if (activity?.isFinishing == true) return
        // The same per-viewType resource is used as placeholder and error image, so a null or
        // failed display_image still shows it.
        val placeholder = getDefaultPicRes(viewType)
        Glide.with(binding.root.context)
            .load(data?.itemInfoValue?.display_image)
            .placeholder(placeholder)
            .error(placeholder)
            .priority(Priority.HIGH)
            .into(binding.cartImage)

        // Must be set before the bind calls and before any click, because the card, cart and
        // select handlers read it.
        binding.item = data?.itemInfoValue
        bindGiftTags(data)
        bindTags(binding.attrTagLayout, data?.itemInfoValue?.serviceTags)
        // The title text is set here; bindTitle only toggles visibility.
        binding.titleText.text = data?.titleValue
        bindTitle(data)

        bindTags(binding.serviceTagLayout, data?.itemInfoValue?.descTags)
        bindTags(binding.tagLayout, data?.itemInfoValue?.actTags)
        bindChannelTag(data?.itemInfoValue?.channelTag)
        bindItemClick(data)
        bindSkuImages(data?.itemInfoValue?.skuImages)
        bindUserInteraction(data)
        bindItemBadge(data)
        bindPinned(data)
        bindLeftBottomTag(data)
        bindSelectState(data)
        binding.r()
    }

    fun bindSelectState(data: ItemInfoWrapper?) {
        val item = data?.itemInfoValue
        // Outside select mode, or with no item, the selection arrow is hidden and the regular icon
        // is shown. In select mode the arrow's selected state comes from the facade's
        // isItemSelected, and a missing callback counts as not selected.
        if (!wallFacadeValue.isSelectMode || item == null) {
            binding.arrowImage.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            return
        }
        binding.arrowImage.visibility = View.VISIBLE
        binding.arrowImage.isSelected = wallFacadeValue.isItemSelected?.invoke(item) == true
        binding.iconImage.visibility = View.GONE
    }

    fun bindChannelTag(channelTag: ItemTag?) {

        // Only the ratio and visibility of badgeImage are set here. A null tag or an empty img
        // hides it.
        if (channelTag == null || channelTag.img.isNullOrEmpty()) {
            binding.badgeImage.visibility = View.GONE
            return
        }
        // The tag's own size is the default: width 3 and height 1 give "H,3:1". If
        // parseSizeFromUrl returns a pair from the URL, that pair wins.
        var ratioStr = "H,${channelTag.width}:${channelTag.height}"
        UiHelper.parseSizeFromUrl(channelTag.img)?.let { pair ->
            val w = pair.first
            val h = pair.second
            ratioStr = "H,$w:$h"
        }
        val params = binding.badgeImage.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratioStr
        binding.badgeImage.layoutParams = params
        binding.badgeImage.visibility = View.VISIBLE
    }

    fun bindGiftTags(item: ItemInfoWrapper?): Unit? {
        // Nothing is touched when there is no item info
        val info = item?.itemInfoValue ?: return null
        val giftTag = info.giftTag
        val giftImages = giftTag?.imgs
        if (giftTag == null || giftImages.isNullOrEmpty()) {
            binding.priceLayout.visibility = View.GONE
            return Unit
        }
        binding.priceLayout.visibility = View.VISIBLE
        binding.leftBar.removeAllViews()
        // Measured without constraints to get the price text's natural width, which is then
        // subtracted from the space for the icons.
        val maxLabelSize = binding.priceText.run {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            measuredWidth
        }
        // For example, with a 1080px screen, 27dp as 81px, 44dp as 132px and a 150px label: (1080
        // - 81) / 2 = 499.5, minus 132 and 150 gives 217.5, divided by 3.3 about 65.9, truncated
        // to 65px square icons.
        val defaultIconSize = ((ScreenUtils2.getScreenWidth() - DensityUtils2.dp2px(27f)) / 2f - DensityUtils2.dp2px(44f) - maxLabelSize) / (3.3f)
        val iconSize = defaultIconSize.toInt()

        val context = binding.root.context
        // leftBar was cleared above, so each bind adds exactly one view per gift image.
        for (imgUrl in giftImages) {
            val giftImgView = RoundCornerImageView(context).apply {
                setBackgroundColor(Color.parseColor("#ffffff"))
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBorderColor(Color.parseColor("#F5DAAB"))
                setBorderWidth(borderWidth)
                setCornerRadius(paddingSmall)
            }
            Glide.with(context)
                .load(imgUrl.img)
                .priority(Priority.LOW)
                .into(giftImgView)
            binding.leftBar.addView(
                giftImgView,
                LinearLayout.LayoutParams(iconSize, iconSize).apply {
                    marginStart = gapSmall
                })
        }

        // Cloning the live layout keeps every other constraint. With more than 3 images, the
        // overlay is shown, the price is pinned to the layout's end and the overlay ends at the
        // price. With 3 or fewer, the overlay is hidden and the price follows leftBar.
        ConstraintSet().apply {
            clone(binding.priceLayout)
            if (giftImages.size > 3) {
                setVisibility(binding.overlayView.id, View.VISIBLE)
                clear(binding.priceText.id, ConstraintSet.START)
                connect(
                    binding.priceText.id,
                    ConstraintSet.END,
                    binding.priceLayout.id,
                    ConstraintSet.END
                )
                connect(
                    binding.overlayView.id,
                    ConstraintSet.END,
                    binding.priceText.id,
                    ConstraintSet.START
                )
            } else {
                setVisibility(binding.overlayView.id, View.GONE)
                connect(binding.priceText.id, ConstraintSet.START, binding.leftBar.id, ConstraintSet.END)
                clear(binding.priceText.id, ConstraintSet.END)
            }
        }.applyTo(binding.priceLayout)
        return Unit
    }

    fun bindLeftBottomTag(item: ItemInfoWrapper?) {
        val leftBottomTag = item?.itemInfoValue?.leftBottomTag
        // Hidden when there is no tag or its text is null or empty. The image is loaded only when
        // the section is shown.
        if (leftBottomTag == null || leftBottomTag.text?.length ?: 0 <= 0) {
            binding.actionLayout.visibility = View.GONE
            return
        }
        binding.actionLayout.visibility = View.VISIBLE
        Glide.with(binding.shareImage)
            .load(leftBottomTag.img)
            .into(binding.shareImage)
        binding.originPriceText.text = leftBottomTag.text
    }

    fun bindTags(tagRoot: LineTagLayout, tagData: List<ItemTag>?) {
        // A null or empty list hides the row. Otherwise the children are rebuilt from scratch.
        // Tags that createTagView turns into null are skipped, so the row can be visible with no
        // children.
        if (tagData.isNullOrEmpty()) {
            tagRoot.visibility = View.GONE
            return
        }
        tagRoot.visibility = View.VISIBLE
        tagRoot.removeAllViews()
        tagData.forEach { tag ->
            val tagView = createTagView(tag)
            tagView?.let { tagRoot.addView(it) }
        }
        Logger5.debug(WALL_TAG, "tagSize:${tagRoot.childCount}")
    }

    fun bindUserInteraction(item: ItemInfoWrapper?) {
        val id = item?.itemInfoValue?.id
        val authorInfo = item?.itemInfoValue?.userInfo
        val interactInfo = item?.itemInfoValue?.interactInfo
        // The avatar, like toggle, nickname and count are shown only when id, author info and
        // interaction info are all present.
        if (id == null || authorInfo == null || interactInfo == null) {
            binding.thumbImage.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.animationView.visibility = View.GONE
            binding.discountText.visibility = View.GONE
            binding.salesText.visibility = View.GONE
            return
        }
        binding.thumbImage.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
        // A zero like count hides the count text but keeps the toggle visible.
        if (interactInfo.likedCount > 0) {
            binding.discountText.visibility = View.VISIBLE
        } else {
            binding.discountText.visibility = View.GONE
        }
        binding.salesText.visibility = View.VISIBLE
        Glide.with(binding.thumbImage)
            .load(authorInfo.avatar)
            .placeholder(CommonResources.drawable.wall_avatar_default)
            .error(CommonResources.drawable.wall_avatar_default)
            .into(binding.thumbImage)
        binding.salesText.text = authorInfo.nickname
        // With countThreshold 1000, a likedCount of 1500 shows likedCountFormatted, while 42 shows
        // "42".
        binding.discountText.text = if (interactInfo.likedCount >= interactInfo.countThreshold) {
            interactInfo.likedCountFormatted
        } else {
            "${interactInfo.likedCount}"
        }
        if (interactInfo.liked) {
            // Skipped while animating, so a like animation started by a tap is not cut off. The
            // end listener in init sets the same icon afterwards.
            if (!binding.animationView.isAnimating) {
                binding.animationView.setImageResource(CommonResources.drawable.ic_wall_note_liked)
            }
        } else {
            binding.animationView.setImageResource(CommonResources.drawable.ic_wall_note_like)
        }
        // Taps closer than 1000 ms are throttled. The liked flag is the one captured at this bind,
        // so the direction of the next tap changes only after a later bind supplies new
        // interaction info.
        binding.divider.setOnThrottledClickListener(1000L) {
            if (interactInfo.liked) {
                binding.animationView.setImageResource(CommonResources.drawable.ic_wall_note_like)
                wallFacadeValue.unlikeNote(id)
            } else {
                // Liking plays the animation before asking the facade to like; unliking swaps the
                // icon at once.
                binding.animationView.setAnimation(CommonResources.raw.wall_note_like)
                binding.animationView.playAnimation()
                wallFacadeValue.likeNote(id)
            }
        }
    }

    fun bindTitle(item: ItemInfoWrapper?) {
        val itemTitle = item?.itemInfoValue?.title
        // A missing title hides the title and its bottom space and shows the separator instead.
        if (itemTitle.isNullOrEmpty()) {
            binding.bottomSpace.visibility = View.GONE
            binding.separator.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        } else {
            binding.bottomSpace.visibility = View.VISIBLE
            binding.separator.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun bindPinned(item: ItemInfoWrapper?) {
        val isPinned = item?.itemInfoValue?.pinned
        // A null pinned flag counts as not pinned.
        if (isPinned == true) {
            binding.ratingText.visibility = View.VISIBLE
        } else {
            binding.ratingText.visibility = View.GONE
        }
    }

    fun bindSkuImages(skuImages: List<String>?) {
        // The strip needs at least two images; a single image hides it just like an empty list.
        if (skuImages.isNullOrEmpty() || skuImages.size <= 1) {
            ViewUtils3.hide(binding.bottomLayout)
            return
        }
        ViewUtils3.show(binding.bottomLayout)
        binding.bottomLayout.removeAllViews()
        val mxSku = 5
        val extraCount: Int
        // At most 5 thumbnails are drawn and the rest are counted. For example, 8 images give size
        // 5 and extraCount 3, and the fifth thumbnail gets "+3" on top.
        val size = if (skuImages.size > mxSku) {
            extraCount = skuImages.size - mxSku
            mxSku
        } else {
            extraCount = 0
            skuImages.size
        }

        // The width is always a fifth of the available width, even with fewer images, so
        // thumbnails keep the same size whatever the count.
        val imageWidth =
            (((ScreenUtils2.getScreenWidth() - DensityUtils2.dp2px(27f)) / 2f - DensityUtils2.dp2px(16f) - DensityUtils2.dp2px(
                16f
            )).toInt() / mxSku).toInt()
        // When a fragment with this tag exists, createSkuImage ties its Glide loads to that
        // fragment; otherwise it uses the context.
        val skuFragment = wallFacadeValue.fragmentManager.findFragmentByTag("SkuSmallImageFragment")
        ViewUtils3.addChainViews(
            binding.bottomLayout, binding.root.context, 0, imageWidth,
            4f, 0f, size
        ) {
            createSkuImage(extraCount, skuFragment, skuImages, it)
        }
        if (extraCount > 0) {
            // The last child at this point is the fifth thumbnail, the one createSkuImage dimmed.
            val lastItem = binding.bottomLayout[binding.bottomLayout.childCount - 1]
            val tv = TextView(binding.root.context).apply {
                id = View.generateViewId()
                setTextColor(Color.parseColor("#FFFFFF"))
                textSize = 11f
                textDirection = View.TEXT_DIRECTION_LTR
                text = "+$extraCount"
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER

            }
            binding.bottomLayout.addView(tv)

            // All four edges are tied to the last thumbnail, and the width and height are set to 0
            // (match constraint), so the count text covers that thumbnail exactly and is centered
            // on it.
            ConstraintSet().apply {
                clone(binding.bottomLayout)
                connect(tv.id, ConstraintSet.START, lastItem.id, ConstraintSet.START)
                connect(tv.id, ConstraintSet.END, lastItem.id, ConstraintSet.END)
                connect(tv.id, ConstraintSet.TOP, lastItem.id, ConstraintSet.TOP)
                connect(tv.id, ConstraintSet.BOTTOM, lastItem.id, ConstraintSet.BOTTOM)
                constrainWidth(tv.id, 0)
                constrainHeight(tv.id, 0)
            }.applyTo(binding.bottomLayout)
        }
    }

    fun bindItemBadge(item: ItemInfoWrapper?) {
        // A null flag counts as false and hides both views.
        val hasItem = item?.itemInfoValue?.hasItem ?: false
        if (hasItem) {
            binding.rightBar.visibility = View.VISIBLE
            binding.topSpace.visibility = View.VISIBLE
        } else {
            binding.rightBar.visibility = View.GONE
            binding.topSpace.visibility = View.GONE
        }
    }

    fun createImageTag(item: ItemTag): View? {
        // Returns null for an empty image URL, which bindTags then skips. The size comes from the
        // tag's width and height, read as dp.
        if (item.img.isNullOrEmpty()) return null
        val context = binding.root.context
        val imageView = ImageView(context)
        Glide.with(context).load(item.img).into(imageView)
        val layoutParams = ViewGroup.MarginLayoutParams(DensityUtils2.dp2px(item.width.toFloat()).toInt(),
            DensityUtils2.dp2px(item.height.toFloat()).toInt())

        imageView.layoutParams = layoutParams
        Logger5.debug(WALL_TAG, "createImage:${item.img}")
        return imageView
    }

    fun createTagView(item: ItemTag): View? {
        // Any contentType other than "img" or "text" yields null and is dropped by bindTags.
        return when (item.contentType) {
            "img" -> createImageTag(item)
            "text" -> createTextTag(item)
            else -> null
        }
    }

    fun createTextTag(item: ItemTag): View? {
        // Returns null for empty text. The font color is applied only when it is non-empty and
        // parses.
        if (item.text.isNullOrEmpty()) return null
        val context = binding.root.context
        val textView = TextView(context)
        textView.text = item.text
        item.fontColor?.takeIf { it.isNotEmpty() }
            ?.let { ColorParser.parseColor(it) }?.let { color ->
                textView.setTextColor(color.toInt())
            }
        textView.includeFontPadding = false
        textView.textSize = 12f
        val borderColor = ColorParser.parseColor(item.borderColor)

        val bgColor = ColorParser.parseColor(item.bgColor)

        // When a border or background color parses, the tag becomes a 10sp chip with padding and a
        // rounded background, stroked and/or filled. Otherwise it stays plain 12sp text.
        if (borderColor != null || bgColor != null) {
            val tagDrawable = GradientDrawable().apply {
                cornerRadius = this@WallNoteViewHolder.cornerRadius
                if (borderColor != null) {
                    setStroke(borderWidth.toInt(), borderColor.toInt())
                }
                if (bgColor != null) {
                    setColor(bgColor.toInt())
                }
            }
            textView.textSize = 10f
            textView.setPadding(paddingSmall, padding2Value, paddingSmall, padding2Value)
            textView.background = tagDrawable
        }
        Logger5.debug(WALL_TAG, "createText:${item.text}")
        return textView
    }


    private fun createSkuImage(
        extraCount: Int,
        skuFragment: Fragment?,
        skuImages: List<String>,
        i: Int
    ): View {
        val stageImageView = ImageView(binding.root.context)
        // Index 4 is the fifth and last drawn thumbnail. It is dimmed only when more images exist,
        // to sit under the "+N" text.
        if (i == 4 && extraCount > 0) {
            stageImageView.setColorFilter(Color.parseColor("#26000000"), PorterDuff.Mode.SRC_ATOP)
        }
        if (skuFragment != null) {
            Glide.with(skuFragment)
                .load(skuImages[i])
                .priority(Priority.LOW)
                .into(stageImageView)
        } else {
            Glide.with(binding.root.context)
                .load(skuImages[i])
                .priority(Priority.LOW)
                .into(stageImageView)
        }
        // PARENT_ID is 0, which means the width is taken from the chain. Every thumbnail has the
        // same horizontal weight, so they share the width evenly, and the 1:1 ratio makes each one
        // square.
        stageImageView.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintSet.PARENT_ID,
                ConstraintSet.WRAP_CONTENT
            ).apply {
                horizontalWeight = 0.177f
                dimensionRatio = "H,${1}:${1}"
            }
        ViewUtils.setRoundedOutline(stageImageView, 3)
        return stageImageView
    }

    /**
     * When the layoutState check passes, the clicked info goes straight into helper. Otherwise a
     * callback is registered that binds the wrapper's item info into helper, and then inflate is
     * called on what i() returns, if anything.
     */
    private fun onLikeClick(
        holder: WallNoteViewHolder,
        info: ItemInfo,
        qz: ItemInfoWrapper,
        view: View
    ) {
        if (holder.binding.layoutState.j()) {
            holder.helper.bind(info)
            return
        }
        holder.binding.layoutState.l { stub, view ->
            holder.helper.bind(qz.itemInfoValue)
        }
        holder.binding.layoutState.i()?.inflate()
    }

    private fun onCardClick(
        holder: WallNoteViewHolder,
        view: View
    ) {
        val item = holder.binding.item ?: return
        val wallCardClick = holder.wallFacadeValue.onItemClick
        // A facade onItemClick that returns true consumes the tap. A missing callback or a false
        // result falls through to navigation, and a null client_url does nothing.
        if (wallCardClick?.invoke(
                item,
                holder.bindingAdapterPosition
            ) == true
        ) {
            return
        }
        val clientUrl = item.client_url
        if (clientUrl != null) {
            // Preload the cover at screen width so the detail page opens with it ready
            try {
                holder.binding.item?.let { item ->
                    val width = ScreenUtils2.getScreenWidth()
                    // The height keeps the image's aspect ratio at screen width. For example, a
                    // 600x800 image on a 1080px screen preloads at 1080x1440.
                    val height = ((item.image_height.toFloat() / item.image_width.toFloat()) * width).toInt()
                    Glide.with(AppContext.instance.context)
                        .load(item.display_image)
                        .priority(Priority.IMMEDIATE)
                        .override(width, height)
                        .t().F1()
                }
            } catch (e: Exception) {
                // A preload failure is only printed, and navigation still goes ahead.
                e.printStackTrace()
            }
            val route = RouteRegistry.resolvePath(clientUrl)
            val extras = Bundle()
            // The detail route gets a WallItemInfo built from the bound item under the key
            // "wallItemInfo".
            holder.binding.item?.let { item ->
                extras.putParcelable(
                    "wallItemInfo",
                    WallItemInfo(
                        item.id,
                        item.title,
                        item.image_width,
                        item.image_height,
                        item.userInfo,
                        item.videoInfo,
                        item.display_image
                    )
                )
            }
            route.withExtras(extras)
                .open(holder.itemView.context)
        }
    }

    private fun onCartClick(
        holder: WallNoteViewHolder,
        view: View
    ) {
        // Does nothing if no item has been bound yet.
        val item = holder.binding.item ?: return
        holder.addToCart(item)
    }

    private fun onCustomClick(
        holder: WallNoteViewHolder,
        view: View
    ) {
        val item = holder.binding.item ?: return
        // Passes the item and its current adapter position to the facade's select callback, if one
        // is set.
        holder.wallFacadeValue.onSelectClick?.invoke(item, holder.bindingAdapterPosition)
    }


    companion object {
        /**
         * Tag used by every debug log in this holder.
         */
        const val WALL_TAG = "wall_new"
    }


}
