/*
 * Binds one item into a goods card and drives the card's feedback panel. bind writes the item into
 * the binding and rebuilds the price line, the text tags and the footer icons, reusing the same
 * priceText, paint, textBounds and constraintSet on every call. setItemInfo must run before
 * addProTags, because addProTags reads the item back from binding.itemInfo. Tapping the arrow
 * inflates the secondSubview stub if needed, then bindExtras fills it with a vertical chain of
 * feedback rows. Any list scroll, and every rebind, hides the panel again.
 */
package unnamed


import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ItemInfo

/**
 * holder supplies the adapter position for feedback clicks. parent is scanned in bindExtras so
 * only one card's panel stays open.
 */
class ItemCardBinder(val holder: RecyclerView.ViewHolder, val parent: ViewGroup, private val binding: ItemGoodsBinding) {
    val context: Context = binding.root.context
    var priceText: SpannableStringBuilder = SpannableStringBuilder()
    val paint = Paint()
    val textBounds = Rect()
    val constraintSet = ConstraintSet()
    var container: ViewGroup? = null
    private val inflater = LayoutInflater.from(context)

    /**
     * The scroll hook only exists when the card sits directly in a RecyclerView; for any other
     * parent, the panel is not hidden on scroll.
     */
    init {
        (parent as? RecyclerView)?.let { rv ->
            val scrollListener = (object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any move out of idle (a drag or a fling) closes the open feedback panel. The
                    // panel binding is null until the stub has been inflated, so the chain of safe
                    // calls makes this a no-op before then.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.secondSubview.binding?.root?.visibility = View.GONE
                    }
                }
            })
            // The scroll listener is held only while the card is attached to the list.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    rv.addOnScrollListener(scrollListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    rv.removeOnScrollListener(scrollListener)
                }
            })
            // The attach listener only fires on later attach events, so a card that is already
            // attached must register here, or it would miss scrolls until its next attach.
            if (binding.root.isAttachedToWindow) {
                rv.addOnScrollListener(scrollListener)
            }
        }

        val fragmentView = try {
            // findFragment throws when the view has no owning fragment, which the catch turns into
            // null. A fragment that is an ItemFragment is also skipped on purpose, so both cases
            // fall back to the activity's content view.
            parent.findFragment<Fragment>().takeIf { it !is ItemFragment }?.view
        } catch (e: Exception) {
            null
        }
        container = fragmentView as? ViewGroup ?: parent.findActivity()?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    fun bind(data: ItemInfo) {
        binding.setItemInfo(data)
        // This size is overwritten inside addProTags, which sets paint to each tag's own text size
        // before measuring it.
        paint.textSize = DensityUtils2.sp2px(12f)
        priceText.clear()
        addProTags()
        addTagIcons(data)
        priceText.append(data.display_discount_price_text)
        // Bold covers everything appended so far, which is only the discount price, since
        // priceText was just cleared and the two tag helpers do not write to it.
        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (data.is_discount) {
            priceText.append("  ")
            // Red spans from 0, so it covers the discount price and the two separator spaces. The
            // original price then gets strike, gray and 0.8 size only from oldLength on. For
            // example, "9.99" plus "  " gives oldLength 6, so "19.99" is styled on 6..11.
            priceText.setSpan(ForegroundColorSpan(ColorResolver.getColor(CommonResources.color.f_red)), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val oldLength = priceText.length
            priceText.append(data.display_original_price_nocur_text)
            priceText.setSpan(StrikethroughSpan(), oldLength, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceText.setSpan(ForegroundColorSpan(ColorResolver.getColor(CommonResources.color.f_gray_mid)), oldLength, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceText.setSpan(RelativeSizeSpan(0.8f), oldLength, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.soldText.text = priceText
        binding.arrowImage.setOnClickListener {
            it.addTraceEvent("itemCard_MoreClick", mapOf("itemId" to data.id, "ctm" to data.ctm))
            // On first use the stub is not inflated yet, so bindExtras is deferred to the inflate
            // callback; after that it is called directly.
            if (binding.secondSubview.isInflated) {
                bindExtras(holder, parent, data)
            } else {
                binding.secondSubview.setOnInflateListener { _, _ ->
                    bindExtras(holder, parent, data)
                }
                binding.secondSubview.viewStub?.inflate()
            }
        }
        // Cards are recycled, so a panel left open by a previous item is hidden on every bind.
        binding.secondSubview.binding?.root?.visibility = View.GONE
    }

    private fun bindExtras(holder: RecyclerView.ViewHolder, parent: ViewGroup, data: ItemInfo) {
        (parent as? RecyclerView)?.let {
            // Hides the similar panel in every other view under the list, so at most this card's
            // panel stays visible.
            parent.descendants.forEach { v ->
                if (v != binding.root) {
                    v.findViewById<View>(CommonResources.id.wall_cl_similar)?.visibility = View.GONE
                }
            }
        }

        val feedbackBinding = binding.secondSubview.binding as? WallFeedbackBinding

        feedbackBinding?.let {
            // The container is rebuilt from scratch on each open, so rows from an earlier item or
            // an earlier open never pile up.
            feedbackBinding.container.removeAllViews()
            feedbackBinding.container.visibility = View.VISIBLE
            // Tapping the container background dismisses the panel.
            feedbackBinding.container.setOnClickListener { v: View -> v.visibility = View.GONE }
            val cs = ConstraintSet()

            // inflate with a root attaches the cell and returns the container itself, so
            // findViewById returns the first view still carrying the layout id. Giving each found
            // view a new id makes the next lookup reach the newly inflated one. It also keeps ids
            // unique for the chain.
            data.feedback?.forEachIndexed { index, feedback ->
                inflater.inflate(CommonResources.layout.cell_wall_feedback, feedbackBinding.container)
                    .findViewById<TextView>(CommonResources.id.tv)?.run {
                        id = View.generateViewId()
                        text = feedback.text
                        setOnClickListener { v: View ->
                            val position = holder.bindingAdapterPosition
                            val adapter = holder.bindingAdapter as WaterfallAdapter
                            // A position of -1 means the holder is no longer bound to the adapter,
                            // so the click is ignored.
                            if (position > -1) {
                                v.addTraceEvent(
                                    "event_waterfall_unlike_clicked",
                                    mapOf("type" to feedback.type, "itemId" to data.id, "ctm" to data.ctm)
                                )
                                adapter.onItemUnliked(position)
                            }
                        }
                    }

                // Spacers go only between feedback rows, not after the last one.
                if (index < data.feedback.size - 1) {
                    inflater.inflate(CommonResources.layout.cell_chain_space, feedbackBinding.container)
                        .findViewById<Space>(CommonResources.id.space)?.run { id = View.generateViewId() }
                }
            }

            // When a similar URL exists, a spacer and a "more like this" row follow the feedback
            // rows. Opening the URL also hides the panel.
            if (!data.itemSimilarUrl.isNullOrBlank()) {
                inflater.inflate(CommonResources.layout.cell_chain_space, feedbackBinding.container)
                    .findViewById<Space>(CommonResources.id.space)?.run {
                        id = View.generateViewId()
                        (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            dimensionRatio = "h,175:24"
                        }
                    }

                inflater.inflate(CommonResources.layout.cell_wall_more_like_this, feedbackBinding.container)
                    .findViewById<View>(CommonResources.id.ll)?.run {
                        setOnClickListener {
                            UrlRouter.build(data.itemSimilarUrl).open(this@ItemCardBinder.context)
                            feedbackBinding.container.visibility = View.GONE
                        }
                    }
            }

            cs.clone(feedbackBinding.container)
            // The chain follows the container's direct children in insertion order. For example, 2
            // feedbacks plus a URL give 5 ids: row, spacer, row, spacer, more.
            val chain = IntArray(feedbackBinding.container.childCount)
            for (i in chain.indices) {
                val child = feedbackBinding.container.getChildAt(i)
                chain[i] = child.id
            }

            // Two or more children form a packed chain centered between the parent's top and
            // bottom. A single child is just centered. An empty container gets no constraints.
            if (chain.size > 1) {
                cs.createVerticalChain(PARENT_ID, TOP, PARENT_ID, BOTTOM, chain, null, CHAIN_PACKED)
            } else {
                chain.firstOrNull()?.let {
                    cs.centerVertically(it, PARENT_ID)
                }
            }
            cs.applyTo(feedbackBinding.container)
        }
    }

    /**
     * Places bizTags icons left to right at the footer's height, until their summed aspect widths
     * pass 9. Any exception drops the rest silently.
     */
    private fun addTagIcons(data: ItemInfo) {
        try {
            binding.footerLayout.removeAllViews()
            constraintSet.clone(binding.footerLayout)
            var totalIconWidth = 0.0f
            var start = 0
            data.bizTags.forEachIndexed { index, ele ->
                if (!ele.img.isNullOrBlank() && ele.width > 0 && ele.height > 0) {
                    // ratio is the icon's width in units of its height. For example, 40x16 gives
                    // 2.5, and the footer height sets the real size via "w,ratio".
                    var ratio = ele.width / ele.height.toFloat()
                    // From index 1 on, each icon also adds 5/16 for the gap. The check uses index,
                    // not the count of placed icons, so a valid first icon at index 1 still adds
                    // the gap. For example, ratios 2.5, 4 and 2 total 8.8125; a fourth icon of
                    // ratio 1 reaches 10.125 and stops the loop.
                    totalIconWidth += ratio + if (index > 0) (5f / 16) else 0f
                    if (totalIconWidth <= 9f) {
                        val iconView = ImageView(context).apply {
                            id = View.generateViewId()
                        }
                        binding.footerLayout.addView(iconView, 0, 0)
                        constraintSet.constrainWidth(iconView.id, MATCH_CONSTRAINT)
                        constraintSet.constrainHeight(iconView.id, MATCH_CONSTRAINT)
                        constraintSet.connect(iconView.id, TOP, PARENT_ID, TOP)
                        constraintSet.connect(iconView.id, BOTTOM, PARENT_ID, BOTTOM)
                        constraintSet.setDimensionRatio(iconView.id, "w,$ratio")
                        // start holds the previous icon's id, and 0 means none yet. The first icon
                        // pins to the parent start; the others chain after it with a 5dp margin.
                        if (start != 0) {
                            constraintSet.connect(iconView.id, START, start, END)
                        } else {
                            constraintSet.connect(iconView.id, START, PARENT_ID, START)
                        }
                        if (start != 0) {
                            constraintSet.setMargin(iconView.id, START, 5f.dp)
                        }
                        GlideImageLoader.getInstance().loadImage(iconView.context, ele.img, iconView)
                        start = iconView.id
                    } else {
                        // The set is applied before returning, so the icons already added still
                        // get their constraints.
                        constraintSet.applyTo(binding.footerLayout)
                        return
                    }
                }
            }
            constraintSet.applyTo(binding.footerLayout)
        } catch (ignored: Exception) {
        }
    }

    private fun addProTags() {
        val data = binding.itemInfo
        binding.tagContainer.removeAllViews()
        data?.apply {
            // Space for text tags is half the screen width minus fixed insets and the card's
            // paddings, all in pixels.
            var availableSpace = (getScreenWidth() / 2 - 10f.dp - 29f.dp -
                    binding.root.paddingStart - binding.root.paddingEnd)
            val space = 6f.dp
            val padding = 7f.dp

            proTags.forEachIndexed { i, s ->
                val ele = TextView(context).apply {
                    id = View.generateViewId()
                    setTextAppearance(context, CommonResources.style.style_detail_act_tag)
                    setBackgroundResource(CommonResources.drawable.shape_red_stroke_corner)
                    gravity = Gravity.CENTER
                    textSize = 10f
                    setPaddingRelative(padding, 0, padding, 0)
                }

                // TextView.textSize returns pixels, so paint measures at the tag's rendered size.
                // Only the size is copied, not the style's typeface.
                paint.textSize = ele.textSize
                paint.getTextBounds(s, 0, s.length, textBounds)

                // Each tag is charged its text width, both paddings and one space. A further space
                // is subtracted after placing it. For example, with 400 available, padding 21,
                // space 18 and text 90, tagWidth is 150, the tag fits, and 232 remains.
                val tagWidth = textBounds.width() + ele.paddingStart + ele.paddingEnd + space
                if (availableSpace >= tagWidth) {
                    binding.tagContainer.addView(ele, LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                        marginStart = if (i > 0) space else 0
                        gravity = Gravity.CENTER
                    })
                    ele.text = s
                    availableSpace -= tagWidth + space
                } else {
                    // This return leaves addProTags itself, so the first tag that does not fit
                    // ends the row, even if later, shorter tags would fit.
                    return
                }
            }
        }
    }
}
