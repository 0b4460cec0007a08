/*
 * Binds an ItemInfo into three product-card layouts and fills their SKU thumbnail rows. The three
 * card binders share one click flow. It disables the root, reports the click through
 * reportItemClick, and shows loadingView. Then it hands onClick a completion callback that
 * restores the button 1 second after being called. Clicks are re-enabled 1 second after the tap
 * whatever onClick does. The two SKU-row functions show at most 5 square thumbnails. When more
 * images exist, the fifth is dimmed and covered by a "+N" label. Button colors fall back to theme
 * colors when the item's colors are absent or fail to parse.
 */
package unnamed

import com.fd.mod.itemdetail.R
import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.TranslationSate
import com.brimeto.android.note.ui.RelativeExpandListActivity
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.RelativeExpandViewModel
import com.brimeto.android.util.ViewUtils
import com.brimeto.base.utils.appendWithSpans

// The product card binders of ItemViewBinder.kt (moved here: they bind another version of the card bindings).
private fun resolveSourceId(activity: FragmentActivity): String {
    // ViewModelProvider scoped to the activity returns that activity's existing view model, or
    // creates one. The feed id therefore comes from the expand-list view model in
    // RelativeExpandListActivity, and from NoteParentViewModel in any other activity.
    return when (activity) {
        is RelativeExpandListActivity ->
            ViewModelProvider(activity).get(RelativeExpandViewModel::class.java)
                .feedId
        else ->
            ViewModelProvider(activity).get(NoteParentViewModel::class.java)
                .feedId
    }
}

private fun reportItemClick(context: Context, itemInfo: ItemInfo?) {
    try {
        // Clicks from a context that is not a FragmentActivity are not reported. Any failure while
        // resolving or reporting is printed and swallowed, so it never breaks the click.
        val activity = context as? FragmentActivity
        activity ?: return
        val sourceId = resolveSourceId(activity)
        Tracker.reporter.report(sourceId, itemInfo?.item_id)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * onClick receives the item and a done callback. The card stays in its loading look until that
 * callback runs, plus 1 second. A null item hides the whole card.
 */
fun ProductCardBinding.bindItemWithTitle(
    context: Context,
    childFragmentManager: FragmentManager?,
    itemInfo: ItemInfo?,
    forceTitleSingleLine: Boolean = false,
    onClick: ((ItemInfo, () -> Unit) -> Unit)? = null
) {

    if (itemInfo == null) {
        root.gone()
        return
    }

    // 图片
    Glide.with(context)
        .load(itemInfo.display_image)
        .placeholder(R.drawable.note_no_pic_link)
        .error(R.drawable.note_no_pic_link)
        .into(image)

    // 标题
    val builder = SpannableStringBuilder()
    if (!itemInfo.showTags.isNullOrEmpty()) {
        // Tag colors go through Color.parseColor with no fallback, unlike the button colors below,
        // so a malformed tag color throws out of this function.
        for (tag in itemInfo.showTags) {
            appendWithSpans(
                builder,
                tag.text,
                RoundedBackgroundSpan2(
                    Color.parseColor(tag.bgColor),
                    Color.parseColor(tag.color),
                    spToPx(10f),
                    dpToPx(2),
                    dpToPx(2),
                    dpToPx(1),
                    dpToPx(3)
                )
            )
        }
    }
    appendWithSpans(builder, itemInfo.title, null)
    titleText.text = builder

    // 价格
    priceText.text = itemInfo.display_discount_price_text
    // A missing price color uses black. A present but unparseable one falls back to black through
    // parseColorOrDefault.
    if (itemInfo.priceColor.isNullOrEmpty()) {
        priceText.setTextColor(context.getColor(R.color.f_black))
    } else {
        priceText.setTextColor(
            itemInfo.priceColor.parseColorOrDefault(
                context.getColor(
                    R.color.f_black
                )
            )
        )
    }

    // subTitle
    if (itemInfo.subTitle.isNullOrEmpty()) {
        subTitleText.gone()
    } else {
        subTitleText.visible()
        subTitleText.text = itemInfo.subTitle
    }

    // fromTxt
    if (itemInfo.fromTxt.isNullOrEmpty()) {
        domainText.gone()
    } else {
        // fromTxt takes precedence: when it is present, the subtitle is hidden even if the branch
        // above just showed it.
        subTitleText.gone()
        domainText.visible()

        val builder = SpannableStringBuilder()
        appendWithSpans(builder, "${itemInfo.fromTxt} ")
        appendWithSpans(
            builder,
            itemInfo.domain,
            ForegroundColorSpan(Color.parseColor("#007AFF"))
        )
        domainText.text = builder

    }

    // 标题行数
    if (!forceTitleSingleLine) {
        // Max lines are only set when the caller does not force single line; with the flag set,
        // titleText keeps whatever maxLines it already had. For example, 0 or 1 SKU images and
        // neither subTitle nor fromTxt give 2 lines, and any other case gives 1.
        if (itemInfo.skuImages.isNullOrEmpty() || itemInfo.skuImages.size <= 1) {
            // 无subTitle 和 fromTxt 时：如果带sku：则强行设置1行；不带sku: 即默认2行
            if (itemInfo.subTitle.isNullOrEmpty() && itemInfo.fromTxt.isNullOrEmpty()) {
                titleText.setMaxLines(2)
            } else {
                titleText.setMaxLines(1)
            }
        } else {
            titleText.setMaxLines(1)
        }
    }

    // 颜色
    var txtColor = ContextCompat.getColor(
        context,
        R.color.base_slt_main_btn_txt_color
    )
    var bgColor = ContextCompat.getColor(
        context,
        R.color.base_theme_main
    )
    // 按钮
    itemInfo.btnStyle?.let {
        // "outsite" swaps the inline button for the outside button layout. The outside text is
        // kept from the layout when the item gives none.
        val isOutsite = it.type == "outsite"
        if (isOutsite) {
            buttonText.gone()
            buttonLayout.visible()
            if (!it.text.isNullOrEmpty()) {
                outsideButtonText.text = it.text
            }
        } else {
            buttonText.visible()
            buttonLayout.gone()
            buttonText.text = it.text
        }

        if (!it.btn_text_color.isNullOrEmpty()) {
            txtColor = try {
                Color.parseColor(it.btn_text_color)
            } catch (e: Exception) {
                e.printStackTrace()
                txtColor
            }
        }
        // Colors are only applied when btnStyle exists, but the click handler below still uses
        // txtColor and bgColor, which stay the theme defaults then.
        buttonText.setTextColor(txtColor)

        if (!it.btn_color.isNullOrEmpty()) {
            bgColor = try {
                Color.parseColor(it.btn_color)
            } catch (e: Exception) {
                e.printStackTrace()
                bgColor
            }
        }
        buttonText.background.setTint(bgColor)
    }

    // 点击事件
    root.setOnClickListener {
        root.setClickable(false)
        // 上报点击
        reportItemClick(context, itemInfo)
        // 设置加载中
        buttonText.setTextColor(bgColor)
        loadingView.visible()
        // 抛出事件
        onClick?.invoke(itemInfo) {
            root.postDelayed({
                buttonText.setTextColor(txtColor)
                loadingView.gone()
            }, 1000)
        }
        // 1秒后恢复点击事件
        root.postDelayed({ root.setClickable(true) }, 1000)
    }

    // SKU Banner
    bindSkuImageRowCompact(childFragmentManager, itemInfo.skuImages)

}

/**
 * 只有链接的产品卡片
 */
fun OnlyLinkProductBinding.bindCompactItem(
    context: Context,
    itemInfo: ItemInfo?,
    onClick: ((ItemInfo, () -> Unit) -> Unit)? = null
) {
    if (itemInfo == null) {
        root.gone()
        return
    }

    // 标题
    titleText.text = itemInfo.title

    // domain
    domainText.text = itemInfo.domain

    // 按钮文字有值时，显示button
    if (!itemInfo.btnStyle?.text.isNullOrEmpty()) {
        // When button text is present, it replaces the domain in domainText, and the button layout
        // is shown.
        buttonLayout.visible()
        domainText.text = itemInfo.btnStyle.text
    } else {
        buttonLayout.gone()
    }

    // 点击事件
    root.setOnClickListener {
        root.setClickable(false)
        // 上报点击
        reportItemClick(context, itemInfo)
        // 设置加载中
        buttonLayout.invisible()
        loadingView.visible()
        // 抛出事件
        onClick?.invoke(itemInfo) {
            root.postDelayed({
                loadingView.gone()
                buttonLayout.visible()
            }, 1000)
        }
        // 1秒后恢复点击事件
        root.postDelayed({ root.setClickable(true) }, 1000)
    }
}

fun ProductCardBinding.bindSkuImageRowCompact(
    childFragmentManager: FragmentManager?,
    skuImages: MutableList<String>?,

) {
    // Rows of 0 or 1 images are hidden. rest can be negative here, and only rest > 0 adds the
    // overlay. For example, 8 images show 5 thumbnails, dim the fifth and label it "+3".
    if (skuImages.isNullOrEmpty() || skuImages.size <= 1) {
        skuContainer.gone()
        return
    }

    skuContainer.visible()
    val limit = 5
    val rest = skuImages.size - limit

    // When a fragment with this tag exists, Glide loads through it, so the requests follow that
    // fragment's lifecycle; otherwise they follow the view's context.
    val fragment =
        childFragmentManager?.findFragmentByTag("SkuSmallImageFragment")
    skuContainer.removeAllViews()
    // removeAllViews also drops skuHelper, so it is re-added first. That puts it at index 0,
    // before the thumbnails.
    skuContainer.addView(skuHelper)
    val childIds = mutableListOf<Int>()
    skuImages.take(limit).forEachIndexed { index, s ->
        val ivSmallImage = ImageView(root.context).apply {
            id = View.generateViewId()
            childIds.add(id)
            // Only the fifth thumbnail is dimmed, and only when images remain beyond it.
            if (index == limit - 1 && rest > 0) {
                setColorFilter(
                    "#26000000".toColorInt(),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            if (fragment != null) {
                Glide.with(fragment)
                    .load(skuImages[index])
                    .priority(Priority.LOW)
                    .into(this)

            } else {
                Glide.with(root.context)
                    .load(skuImages[index])
                    .priority(Priority.LOW)
                    .into(this)
            }
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.dimensionRatio = "H,1:1"
            // Each thumbnail is 9% of the container's width, and "H,1:1" makes its height equal to
            // its width.
            params.matchConstraintPercentWidth = 0.09f
            layoutParams = params
            ViewUtils.setRoundedOutline(this, 2)
        }
        skuContainer.addView(ivSmallImage)
    }

    // 把 sku 图片的 id 设给 helper
    skuHelper.setReferencedIds(childIds.toIntArray())

    if (rest > 0) {
        // The helper comes first and the thumbnails after it, so the last child here is the fifth
        // thumbnail.
        val lastChild = skuContainer.getChildAt(skuContainer.childCount - 1)

        val moreView = TextView(root.context).apply {
            id = View.generateViewId()
            setTextColor("#FFFFFF".toColorInt())
            setTextSize(10f)
            setTextDirection(View.TEXT_DIRECTION_LTR)
            text = "+${rest}"
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            setGravity(Gravity.CENTER)
        }
        skuContainer.addView(moreView)
        val constraintSet = ConstraintSet()
        constraintSet.clone(skuContainer)
        // Pinning all four edges to the last thumbnail, with match-constraint size, makes the "+N"
        // label cover exactly that thumbnail.
        constraintSet.connect(
            moreView.id,
            ConstraintSet.START,
            lastChild.id,
            ConstraintSet.START
        )
        constraintSet.connect(moreView.id, ConstraintSet.END, lastChild.id, ConstraintSet.END)
        constraintSet.connect(moreView.id, ConstraintSet.TOP, lastChild.id, ConstraintSet.TOP)
        constraintSet.connect(
            moreView.id,
            ConstraintSet.BOTTOM,
            lastChild.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.constrainWidth(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.applyTo(skuContainer)
    }
}


/**
 * Rounds both the image and its container to the same 4 radius.
 */
fun ProductCardBinding.applyCornerRadius() {
    image.setRadius(4f)
    imageContainer.setRadius(4f)
}

/**
 * This follows the bindItemWithTitle flow without the subtitle, domain and max-line handling. Its
 * button colors are applied even when btnStyle is null, using the theme defaults.
 */
fun ItemDetailBinding.bindItemCard(
    context: Context,
    childFragmentManager: FragmentManager?,
    itemInfo: ItemInfo?,
    onClick: ((ItemInfo, () -> Unit) -> Unit)? = null
) {
    if (itemInfo == null) {
        root.gone()
        return
    }
    Glide.with(context)
        .load(itemInfo.display_image)
        .placeholder(R.drawable.pic_default_photo)
        .into(image)
    priceText.text = itemInfo.display_discount_price_text

    val builder = SpannableStringBuilder()

    if (!itemInfo.showTags.isNullOrEmpty()) {
        for (tag in itemInfo.showTags) {
            appendWithSpans(
                builder,
                tag.text,
                RoundedBackgroundSpan2(
                    Color.parseColor(tag.bgColor),
                    Color.parseColor(tag.color),
                    spToPx(10f),
                    dpToPx(2),
                    dpToPx(2),
                    dpToPx(1),
                    dpToPx(3)
                )
            )
        }
    }

    appendWithSpans(builder, itemInfo.title, null)

    titleText.text = builder

    itemInfo.btnStyle?.let {
        val isOutsite = it.type == "outsite"
        if (isOutsite) {
            buttonText.gone()
            outsideButtonLayout.visible()
            if (!it.text.isNullOrEmpty()) {
                outsideButtonText.text = it.text
            }
        } else {
            buttonText.visible()
            outsideButtonLayout.gone()
            buttonText.text = it.text
        }
    }
    var txtColor = ContextCompat.getColor(
        context,
        R.color.base_slt_main_btn_txt_color
    )
    var bgColor = ContextCompat.getColor(
        context,
        R.color.base_theme_main
    )
    if (!itemInfo.btnStyle?.btn_text_color.isNullOrEmpty()) {
        txtColor = try {
            Color.parseColor(itemInfo.btnStyle.btn_text_color)
        } catch (e: Exception) {
            e.printStackTrace()
            txtColor
        }
    }
    buttonText.setTextColor(txtColor)
    if (!itemInfo.btnStyle?.btn_color.isNullOrEmpty()) {
        bgColor = try {
            Color.parseColor(itemInfo.btnStyle.btn_color)
        } catch (e: Exception) {
            e.printStackTrace()
            bgColor
        }
    }
    buttonText.background.setTint(bgColor)

    root.setOnClickListener {
        root.setClickable(false)
        // 上报点击
        reportItemClick(context, itemInfo)
        buttonText.setTextColor(bgColor)
        loadingView.visible()
        onClick?.invoke(itemInfo) {
            root.postDelayed({
                buttonText.setTextColor(txtColor)
                loadingView.gone()
            }, 1000)
        }
        root.postDelayed({ root.setClickable(true) }, 1000)
    }

    // SKU Banner
    bindSkuImageRow(this, childFragmentManager, itemInfo.skuImages)
}

fun bindSkuImageRow(
    binding: ItemDetailBinding,
    childFragmentManager: FragmentManager?,
    skuImages: MutableList<String>?
) {
    if (skuImages.isNullOrEmpty() || skuImages.size <= 1) {
        binding.skuContainer.gone()
        return
    }

    binding.skuContainer.visible()
    val limit = 5
    // rest is never negative here and number is at most 5. For example, 3 images give number 3 and
    // rest 0; 7 give 5 and 2.
    val rest = if (skuImages.size > limit) {
        skuImages.size - limit
    } else {
        0
    }
    val number = if (skuImages.size > limit) {
        limit
    } else {
        skuImages.size
    }

    val fragment = childFragmentManager?.findFragmentByTag("SkuSmallImageFragment")
    binding.skuContainer.removeAllViews()
    addImageViews(
        binding.skuContainer,
        binding.root.context,
        0,
        0,
        4f,
        0f,
        number
    ) {
        index ->
        val ivSmallImage = ImageView(binding.root.context).apply {
            // With rest > 0, number is 5, so index 4 is always built and gets the dim filter.
            if (index == limit - 1 && rest > 0) {
                setColorFilter(
                    Color.parseColor("#26000000"),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            if (fragment != null) {
                Glide.with(fragment)
                    .load(skuImages[index])
                    .priority(Priority.LOW)
                    .into(this)
            } else {
                Glide.with(binding.root.context)
                    .load(skuImages[index])
                    .priority(Priority.LOW)
                    .into(this)
            }
            val defaultRatio = 0.11f
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.dimensionRatio = "H,1:1"
            // Thumbnails here take 11% of the container's width, square by "H,1:1".
            params.matchConstraintPercentWidth = defaultRatio
            layoutParams = params
            ViewUtils.setRoundedOutline(this, 2)
        }
        ivSmallImage
    }

    binding.skuContainer.runOnLayout {
        // The cap is dpToPx(94). After layout, any thumbnail wider than that is set to a fixed
        // 94dp square. Layout params are only reassigned when they differ, which avoids a needless
        // relayout.
        val maxPx = dpToPx(24 * 4 - 2)   // 定死
        for (i in 0 until binding.skuContainer.childCount) {
            val view = binding.skuContainer.getChildAt(i)
            if (view is ImageView && view.width > maxPx) {
                val lp = view.layoutParams as? ConstraintLayout.LayoutParams
                lp?.let {
                    if (it.width != maxPx || it.height != maxPx) {
                        it.width = maxPx
                        it.height = maxPx
                        view.layoutParams = it
                    }
                }
            }
        }
    }

    if (rest > 0) {

        // ❶ 拿到最后一个 sku
        val lastChild =
            binding.skuContainer.getChildAt(binding.skuContainer.childCount - 1)

        // ❷ 创建 +N
        val moreView = TextView(binding.root.context).apply {
            id = View.generateViewId()
            setTextColor("#FFFFFF".toColorInt())
            setTextSize(10f)
            setTextDirection(View.TEXT_DIRECTION_LTR)
            text = "+$rest"
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            setGravity(Gravity.CENTER)
        }
        binding.skuContainer.addView(moreView)

        // ❸ ConstraintSet 绑定
        val cs = ConstraintSet().apply {
            clone(binding.skuContainer)

            connect(moreView.id, ConstraintSet.START, lastChild.id, ConstraintSet.START)
            connect(moreView.id, ConstraintSet.END, lastChild.id, ConstraintSet.END)
            connect(moreView.id, ConstraintSet.TOP, lastChild.id, ConstraintSet.TOP)
            connect(moreView.id, ConstraintSet.BOTTOM, lastChild.id, ConstraintSet.BOTTOM)

            constrainWidth(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        }
        cs.applyTo(binding.skuContainer)
    }
}
