/*
 * Fills three card view bindings from an ItemInfo: the item card, the product detail card and the
 * link-only card. Each bind hides the card root when the item is null and sets the title and
 * button from the item's fields. Each bind also installs a click handler that reports the click
 * through the host activity's NoteViewModel before calling the caller's callback. The two product
 * cards then fill the clSku row with at most five thumbnails, plus a "+N" overlay on the fifth
 * when there are more images. ItemCardBinding places the thumbnails through a chain helper, while
 * ProductCardBinding places them through the flowSku Flow by view id.
 */
package com.brimeto.android.note.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import unnamed.ViewUtils3
import unnamed.dp
import unnamed.gone
import unnamed.visible
import unnamed.clipToRoundRect
import unnamed.RoundedBackgroundSpan2
import com.fd.mod.itemdetail.R
import com.fd.mod.itemdetail.databinding.ProductCardBinding
import com.fd.mod.itemdetail.databinding.ItemCardBinding
import com.fd.mod.itemdetail.databinding.OnlyLinkProductCardBinding
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.util.ViewUtils
import com.brimeto.base.utils.appendWithSpans

import report.NoteClickReporter

/**
 * Public entry used by every card's click handler; the work is done in recordNoteClick2.
 */
fun recordNoteClick(context: Context, item: ItemInfo?) {
    recordNoteClick2(context, item)
}

/**
 * Shows the sku row only when there are at least two images; null, an empty list or a single image
 * hides clSku and leaves its old children in place.
 */
fun ItemCardBinding.checkShowSkuItems(
    fm: FragmentManager?,
    skuImages: List<String>?
) {
    if (skuImages.isNullOrEmpty() || skuImages.size <= 1) {
        clSku.gone()
        return
    }
    clSku.visible()

    // Clearing first keeps a rebound (recycled) card from piling up thumbnails from an earlier
    // item.
    clSku.removeAllViews()
    var moreCount = 0
    var count = 0
    // Worked numbers: 8 images give count 5 and moreCount 3, so "+3" is shown; 4 images give count
    // 4 and moreCount 0, so no overlay is added.
    if (skuImages.size > 5) {
        moreCount = skuImages.size - 5
        count = 5
    } else {
        count = skuImages.size
    }
    // When a fragment with this tag exists, Glide requests follow that fragment's lifecycle;
    // otherwise they are tied to the card's context.
    val fragment = fm?.findFragmentByTag("SkuSmallImageFragment")

    // The lambda is called with an index and must return the view to add, and it reads
    // skuImages[index], so the indexes it gets have to stay below count.
    ViewUtils3.addChainViews(
        clSku,
        root.context,
        0,
        0,
        4f,
        0f,
        count
    ) { index ->
        val imageView = ImageView(root.context)
        // Only the fifth thumbnail is darkened, and only when images are hidden, so the white "+N"
        // text drawn over it stays readable.
        if (index == 4 && moreCount > 0) {
            imageView.setColorFilter(Color.parseColor("#26000000"), PorterDuff.Mode.SRC_ATOP);
        }

        if (fragment != null) {
            Glide.with(fragment).load(skuImages[index]).priority(Priority.LOW).into(imageView)
        } else {
            Glide.with(root.context).load(skuImages[index]).priority(Priority.LOW)
                .into(imageView)
        }
        imageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).also {
            // Each thumbnail is 11% of the parent's height, and "H,1:1" makes it square.
            it.matchConstraintPercentHeight = 0.11f
            it.dimensionRatio = "H,1:1"
        }
        imageView.clipToRoundRect(2f)
        imageView
    }

    // The overlay is pinned on all four sides to the last child, the fifth thumbnail, and uses
    // MATCH_CONSTRAINT so it covers that image exactly.
    if (moreCount > 0) {
        //产生一个最后一个view
        val last = clSku.getChildAt(clSku.childCount - 1)
        val moreView = TextView(root.context)
        moreView.id = View.generateViewId()
        moreView.setTextColor(Color.parseColor("#FFFFFF"))
        moreView.setTextSize(10f)
        moreView.setTextDirection(3);
        moreView.text = "+" + (moreCount.toString())
        moreView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        moreView.gravity = Gravity.CENTER
        clSku.addView(moreView)

        // Cloning the current layout keeps the thumbnails' existing constraints, because applyTo
        // rewrites constraints for every child in the set.
        val layouts = ConstraintSet()
        layouts.clone(clSku)
        layouts.connect(
            moreView.id,
            ConstraintSet.START,
            last.id,
            ConstraintSet.START
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.END,
            last.id,
            ConstraintSet.END
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.TOP,
            last.id,
            ConstraintSet.TOP
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.BOTTOM,
            last.id,
            ConstraintSet.BOTTOM
        )
        layouts.constrainWidth(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        layouts.constrainHeight(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        layouts.applyTo(clSku)
    }
}

/**
 * Follows the same show, hide and "+N" rules as checkShowSkuItems, but places the thumbnails
 * through flowSku and makes each one 9% of the parent's height.
 */
fun ProductCardBinding.bindSkuSmallImages(
    fm: FragmentManager?, skuImages: List<String>?
) {
    if (skuImages.isNullOrEmpty() || skuImages.size <= 1) {
        clSku.gone()
        return
    }
    clSku.visible()

    clSku.removeAllViews()
    // This value is negative for five or fewer images, and only the "> 0" checks read it; for
    // example, 7 images give 2 and the overlay reads "+2".
    val moreCount = skuImages.size - 5
    val fragment = fm?.findFragmentByTag("SkuSmallImageFragment")

    clSku.removeAllViews()
    // removeAllViews also detached flowSku, so it is added back first; it must be a child of clSku
    // for its referenced ids to take effect.
    clSku.addView(flowSku)
    val ids = arrayListOf<Int>()
    skuImages.take(5).forEachIndexed { index, _ ->
        val imageView = ImageView(root.context)
        // Flow finds the views it places by id, so each thumbnail needs its own generated id.
        imageView.id = View.generateViewId()
        ids.add(imageView.id)
        if (index == 4 && moreCount > 0) {
            imageView.setColorFilter(Color.parseColor("#26000000"), PorterDuff.Mode.SRC_ATOP);
        }
        if (fragment != null) {
            Glide.with(fragment).load(skuImages[index]).priority(Priority.LOW).into(imageView)
        } else {
            Glide.with(root.context).load(skuImages[index]).priority(Priority.LOW)
                .into(imageView)
        }
        imageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).also {
            it.matchConstraintPercentHeight = 0.09f
            it.dimensionRatio = "H,1:1"
        }
        imageView.clipToRoundRect(2f)
        clSku.addView(imageView)
    }
    // This is set after the loop so the Flow sees all thumbnails, in the order of skuImages.
    flowSku.referencedIds = ids.toIntArray()
    if (moreCount > 0) {
        //产生一个最后一个view
        val last = clSku.getChildAt(clSku.childCount - 1)
        val moreView = TextView(root.context)
        moreView.id = View.generateViewId()
        moreView.setTextColor(Color.parseColor("#FFFFFF"))
        moreView.setTextSize(10f)
        moreView.setTextDirection(3);
        moreView.text = "+" + (moreCount.toString())
        moreView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        moreView.gravity = Gravity.CENTER
        clSku.addView(moreView)

        val layouts = ConstraintSet()
        layouts.clone(clSku)
        layouts.connect(
            moreView.id,
            ConstraintSet.START,
            last.id,
            ConstraintSet.START
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.END,
            last.id,
            ConstraintSet.END
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.TOP,
            last.id,
            ConstraintSet.TOP
        )
        layouts.connect(
            moreView.id,
            ConstraintSet.BOTTOM,
            last.id,
            ConstraintSet.BOTTOM
        )
        layouts.constrainWidth(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        layouts.constrainHeight(moreView.id, ConstraintSet.MATCH_CONSTRAINT)
        layouts.applyTo(clSku)
    }
}


/**
 * Only a FragmentActivity context reports; any other context returns silently. The activity-scoped
 * NoteViewModel supplies the report parameters, and exceptions are printed and swallowed so the
 * click itself still goes on.
 */
private fun recordNoteClick2(context: Context, item: ItemInfo?) {
    try {
        val fragmentActivity = context as? FragmentActivity ?: return
        ViewModelProvider(fragmentActivity).get(NoteViewModel::class.java)
            .let {
                NoteClickReporter.report(it.reportParams(), item?.item_id)
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Binds the small item card: image, price, tagged title, buy button and click handler, then the
 * sku row through checkShowSkuItems.
 */
fun ItemCardBinding.bindItemCard(
    context: Context, fm: FragmentManager?,
    itemInfo: ItemInfo?,
    onClick: ((ItemInfo) -> Unit)? = null
) {
    if (itemInfo == null) {
        root.gone()
        return
    }

    Glide.with(context)
        .load(itemInfo.display_image)
        .placeholder(R.drawable.pic_default_photo)
        .into(ivDisplay)
    tvPrice.text = itemInfo.display_discount_price_text
    val spanBuilder = SpannableStringBuilder()
    // Tag colours are parsed without a try, so bgColor and color must be valid colour strings or
    // this bind throws.
    if (itemInfo.showTags.isNullOrEmpty().not()) {
        itemInfo.showTags!!.forEach {
            spanBuilder.appendWithSpans(
                it.text,
                RoundedBackgroundSpan2(
                    Color.parseColor(it.bgColor),
                    Color.parseColor(it.color),
                    SizeUtils.dp2px(10f).toFloat(),
                    2.dp.toFloat(),
                    2.dp,
                    1.dp,
                    3.dp,
                )
            )
        }
    }
    // The title is appended after the tags so the rounded tag labels come before it.
    spanBuilder.appendWithSpans(itemInfo.title)
    tvTitle.text = spanBuilder

    itemInfo.btnStyle?.let {
        // The type "outsite" switches to the outside-buy button, and any other type shows
        // tvBuyNow; when btnStyle is null, neither button's visibility is changed.
        if (it.type == "outsite") {
            tvBuyNow.gone()
            btnOutsideBuy.visible()
            if (it.text.isNullOrEmpty().not()) {
                tvOutsideBuy.text = it.text
            }
        } else {
            tvBuyNow.visible()
            btnOutsideBuy.gone()
            tvBuyNow.text = it.text
        }
    }
    root.setOnClickListener {
        // Clicks are blocked for 1000 ms, so a double tap within one second neither reports twice
        // nor calls onClick twice.
        it.setClickable(false)
        recordNoteClick(context, itemInfo)
        onClick?.invoke(itemInfo)
        it.postDelayed({
            it.setClickable(true)
        }, 1000)
    }
    checkShowSkuItems(fm, itemInfo.skuImages)
}


/**
 * Binds the product detail card; with compat set to true, tvTitle.maxLines is left as the layout
 * or an earlier bind set it.
 */
fun ProductCardBinding.bindItemDetailCard(
    context: Context, fm: FragmentManager?,
    itemInfo: ItemInfo?, compat: Boolean = false,
    onClick: ((ItemInfo) -> Unit)? = null
) {
    if (itemInfo == null) {
        root.gone()
        return
    }
    Glide.with(context)
        .load(itemInfo.display_image)
        .placeholder(R.drawable.note_no_pic_link).error(R.drawable.note_no_pic_link)
        .into(ivDisplay)
    val spanBuilder = SpannableStringBuilder()
    if (itemInfo.showTags.isNullOrEmpty().not()) {
        itemInfo.showTags!!.forEach {
            spanBuilder.appendWithSpans(
                it.text,
                RoundedBackgroundSpan2(
                    Color.parseColor(it.bgColor),
                    Color.parseColor(it.color),
                    SizeUtils.dp2px(10f).toFloat(),
                    2.dp.toFloat(),
                    2.dp,
                    1.dp,
                    3.dp,
                )
            )
        }
    }
    spanBuilder.appendWithSpans(itemInfo.title)
    tvTitle.text = spanBuilder
    tvPrice.text = itemInfo.display_discount_price_text

    if (itemInfo.subTitle.isNullOrEmpty()) {
        tvSubTitle.gone()
    } else {
        tvSubTitle.visible()
        tvSubTitle.text = itemInfo.subTitle
    }
    if (compat.not()) {
        // The title gets two lines only when there is neither a sku row nor a subtitle; for
        // example, 3 sku images or a non-empty subtitle limit it to one line.
        if (itemInfo.skuImages.isNullOrEmpty() || itemInfo.skuImages!!.count() <= 1) {
            if (itemInfo.subTitle.isNullOrEmpty()) {
                //没副标题，随便标题给2行
                tvTitle.maxLines = 2
            } else {//有副标题，显示一行
                tvTitle.maxLines = 1
            }
        } else {
            tvTitle.maxLines = 1 //给小图预留位置
        }

    }


    itemInfo.btnStyle?.let {
        if (it.type == "outsite") {
            tvBuyNow.gone()
            btnOutsideBuy.visible()
            if (it.text.isNullOrEmpty().not()) {
                tvOutsideBuy.text = it.text
            }
        } else {
            tvBuyNow.visible()
            btnOutsideBuy.gone()
            tvBuyNow.text = it.text
        }
        // Text and background default to theme colours; an unparsable colour string is logged and
        // the default is kept.
        var fontColor = context.getColor(R.color.base_slt_main_btn_txt_color)
        if (it.btn_text_color.isNullOrEmpty().not()) {
            try {
                fontColor = Color.parseColor(it.btn_text_color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvBuyNow.setTextColor(fontColor)
        var bgColor = context.getColor(R.color.base_theme_main)
        if (it.btn_color.isNullOrEmpty().not()) {
            try {
                bgColor = Color.parseColor(it.btn_color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Tinting the existing background drawable changes its colour but keeps its shape.
        tvBuyNow.background.setTint(bgColor)
    }
    root.setOnClickListener {
        it.setClickable(false)
        recordNoteClick(context, itemInfo)
        onClick?.invoke(itemInfo)
        it.postDelayed({
            it.setClickable(true)
        }, 1000)
    }

    bindSkuSmallImages(fm, itemInfo.skuImages)
}

/**
 * Binds the link-only card, which has no image; when btnStyle has text, that text replaces the
 * domain and btnOutsideBuy is shown.
 */
fun OnlyLinkProductCardBinding.bindLinkCard(
    context: Context, item: ItemInfo?,
    onClick: ((ItemInfo) -> Unit)? = null
) {
    if (item == null) {
        root.gone()
        return
    }
    tvTitle.text = item.title
    tvDomain.text = item.domain
    item.btnStyle?.let {
        if (it.text.isNullOrEmpty().not()) {
            btnOutsideBuy.visible()
            tvDomain.text = it.text
        } else {
            btnOutsideBuy.gone()
        }
    } ?: let {
        btnOutsideBuy.gone()
    }
    root.setOnClickListener {
        it.setClickable(false)
        recordNoteClick(context, item)
        onClick?.invoke(item)
        it.postDelayed({
            it.setClickable(true)
        }, 1000)
    }

}


/**
 * Rounds the main image and its background cover with a 4f radius; this is kept apart from the
 * bind, so callers apply it only where they want it.
 */
fun ProductCardBinding.roundItemImages() {
    ivDisplay.clipToRoundRect(4f)
    ivBgCover.clipToRoundRect(4f)
}
