/*
 * Binds one FeedDetail note to a view holder. It shows or hides the featured badge, publish time,
 * address and warning tips, and rebuilds the content column from the rich description. onBind
 * drives all of it: RichParserManager.parse calls back with text blocks and product cards, and
 * inflateTextBlock and inflateItem append these to llContent in that order, while a local
 * preBlockType picks each block's top padding. Touches on the touch area go to a gesture detector
 * whose listener holds the double-click callback.
 */
package com.brimeto.android.note.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.lib.extension.dp
import com.fd.lib.extension.hide
import com.fd.lib.extension.show
import com.fd.mod.itemdetail.databinding.NoteInspiredDetailBinding
import com.fd.mod.itemdetail.databinding.OnlyLinkProductCardBinding
import com.fd.mod.itemdetail.databinding.ProductCardBinding
import com.fd.mod.itemdetail.databinding.TextBlockBinding
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.ProductCardDetailItem
import com.brimeto.android.postnote.util.RichParserManager
import com.brimeto.android.util.ViewUtils
import com.brimeto.router.Router
import w4.BindingViewHolder

/**
 * topicClickListener is captured when onBind calls the parser, whereas itemClickListener is read
 * only when a card is clicked, so reassigning it takes effect without rebinding.
 */
class InspiredDetailContent(
    view: View,
    private val activity: FordealBaseActivity,
    onDoubleClickLike: ((Float, Float) -> Unit)? = null,
    var topicClickListener: ((String) -> Unit)? = null,
    var itemClickListener: ((ItemInfo) -> Unit)? = null
) :
    BindingViewHolder<NoteInspiredDetailBinding>(view) {

    /**
     * Both inflate helpers share this inflater, so every block uses the activity's context and
     * theme.
     */
    val mLayoutInflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * The double-click callback goes only to this listener and is not kept as a field.
     */
    private var gestureDetector =
        GestureDetectorCompat(activity, InspiredDetailGestureListener(view, onDoubleClickLike))

    init {
        ViewUtils.initItemView(itemView)
        viewBinding.touchArea.setOnTouchListener { view, event -> handleTouch(view, event) }
    }

    // 手势交给 gestureDetector 处理，并始终消费事件
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true for ACTION_DOWN as well keeps the later events of the gesture coming to
        // this view, which the detector needs to recognise a double tap.
        return true
    }

    /**
     * Appends one product card to llContent and returns its binding so the caller can set its top
     * padding. Only an item whose moduleData reports isOnlyLinkItem gets the link-only layout.
     * Every other case, including a null item or null moduleData, gets the full product card.
     */
    private fun inflateItem(
        context: Context,
        item: ProductCardDetailItem?,
        function: ((ItemInfo) -> Unit)? = null,
    ): ViewDataBinding {
        return if (item != null && item.moduleData != null && item.moduleData.isOnlyLinkItem()) {
            // The card is inflated with attachToRoot false and then added explicitly, so its root
            // is added to llContent only once.
            OnlyLinkProductCardBinding.inflate(mLayoutInflater, viewBinding.llContent, false).apply {
                bindLinkCard(this, context, item?.moduleData, function)
                viewBinding.llContent.addView(root)
            }
        } else {
            ProductCardBinding.inflate(mLayoutInflater, viewBinding.llContent, false).apply {
                roundItemImages(this)
                bindItemDetailCard(this, context, null, item?.moduleData, false, function)
                viewBinding.llContent.addView(root)
            }
        }
    }

    private fun inflateTextBlock(builder: SpannableStringBuilder): TextBlockBinding {
        return TextBlockBinding.inflate(mLayoutInflater, viewBinding.llContent, false).apply {
            // LinkMovementMethod lets the clickable spans in the parsed text, such as topics,
            // respond to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = builder
            viewBinding.llContent.addView(root)
        }
    }

    fun onBind(feedDetail: FeedDetail) {
        // Binding the same detail again returns early, so its content views are not cleared and
        // inflated a second time.
        if (feedDetail == viewBinding.feedDetail) {
            return
        }
        viewBinding.feedDetail = feedDetail
        val feature = feedDetail.feature?.firstOrNull()
        // The container and reward row show only when both text and image are present, but the
        // image and text views below are toggled on their own; with only an image, ivFeatured is
        // shown inside a hidden container.
        if (feature?.text.isNullOrEmpty() || feature?.img.isNullOrEmpty()) {
            viewBinding.featuredContainer.hide()
            viewBinding.llFeaturedReward.hide()
        } else {
            viewBinding.featuredContainer.show()
            viewBinding.llFeaturedReward.show()
        }
        if (feature?.img.isNullOrEmpty()) {
            viewBinding.ivFeatured.hide()
        } else {
            viewBinding.ivFeatured.show()
            Glide.with(activity).load(feature?.img).into(viewBinding.ivFeatured)
        }
        if (feature?.text.isNullOrEmpty()) {
            viewBinding.tvFeatured.hide()
        } else {
            viewBinding.tvFeatured.show()
            viewBinding.tvFeatured.text = feature?.text
        }
        viewBinding.tvPublishTime.text = feedDetail.publishTime

        // Holds the kind of the last block appended: 0 means none yet, 1 means text and 2 means a
        // card.
        var preBlockType = 0
        if (!feedDetail.description.isNullOrEmpty()) {
            // Blocks left over from an earlier bind are removed before the parser appends the new
            // ones.
            viewBinding.llContent.removeAllViews()
            RichParserManager.parse(activity, feedDetail.description, topicClickListener, {
                // A topic "#sale" searches for "sale", while the trace event below keeps the raw
                // "#sale".
                val s = if (it.startsWith("#")) {
                    it.substring(1)
                } else {
                    it
                }
                val builder: Uri.Builder = Uri.Builder()
                val uri: Uri = builder.path("search")
                    .appendQueryParameter("keyword", s)
                    .appendQueryParameter("sf", "901")
                    .build()
                Router.build(uri).navigation(activity)
                activity.addTraceEvent("note_content_click", JSONObject().apply {
                    put("type", "topic")
                    put("value", it)
                }.toJSONString())
            }, feedDetail.productCardDetail, { textBlock ->
                // 前一个是卡片 && 以\n开头
                val resultBlock =
                    if (preBlockType == 2 && textBlock.startsWith("\n")) {
                        // 那么这里卡片后面的换行要变成padding
                        textBlock.delete(0, 1)
                    } else {
                        textBlock
                    }
                // After a card, the block "\nHello" becomes "Hello" and gets a 10dp top padding in
                // place of the newline.
                val binding = inflateTextBlock(resultBlock)

                // 如果前面是卡片，那么顶部需要加 padding
                if (preBlockType == 2) {
                    binding.root.setPaddingRelative(
                        binding.root.paddingStart,
                        10.dp,
                        binding.root.paddingEnd,
                        binding.root.paddingBottom
                    )
                }
                // Marks text as the last block so the next card or text block can choose its
                // spacing.
                preBlockType = 1
            }, { item ->
                val binding = inflateItem(activity, item) {
                    activity.addTraceEvent("note_content_click", JSONObject().apply {
                        put("type", "goods_link")
                        // The traced value is shortCode when present and otherwise client_url.
                        put("value", item?.moduleData?.shortCode ?: item?.moduleData?.client_url)
                    }.toJSONString())
                    itemClickListener?.invoke(it)
                }
                // 如果第一个消息是link，那么不需要 padding
                when (preBlockType) {
                    // A card that opens the content gets no top padding, which overrides any top
                    // padding in the layout.
                    0 -> {
                        binding.root.setPaddingRelative(
                            binding.root.paddingStart,
                            0,
                            binding.root.paddingEnd,
                            binding.root.paddingBottom
                        )
                    }

                    // A card after text or after another card is separated from it by 10dp.
                    1, 2 -> {
                        binding.root.setPaddingRelative(
                            binding.root.paddingStart,
                            10.dp,
                            binding.root.paddingEnd,
                            binding.root.paddingBottom
                        )
                    }
                }
                preBlockType = 2
            })
        }

        // Tips are cleared on every bind so that repeated binds do not stack duplicate rows.
        viewBinding.llWarningTips.removeAllViews()
        if (!feedDetail.bottomWarningTips.isNullOrEmpty()) {
            viewBinding.llWarningTips.show()

            val textColor = Color.parseColor("#B1B1B1")
            val drawable =
                activity.resources.getDrawable(com.fd.mod.itemdetail.R.drawable.common_icon_warn)
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are
            // set here to 16dp; every tip row shares this one drawable instance.
            drawable.setBounds(0, 0, 16.dp, 16.dp)

            feedDetail.bottomWarningTips?.forEach {
                val textView = TextView(activity)
                textView.text = it
                textView.textSize = 12f
                textView.setTextColor(textColor)
                textView.includeFontPadding = false
                textView.gravity = Gravity.CENTER_VERTICAL;
                textView.setCompoundDrawablesRelative(
                    drawable, null, null, null
                )
                textView.compoundDrawablePadding = 2.dp
                // -2 is WRAP_CONTENT for both width and height.
                viewBinding.llWarningTips.addView(textView, LinearLayout.LayoutParams(-2, -2))
            }

        } else {
            viewBinding.llWarningTips.hide()
        }

        // When the description is empty, the content column is hidden rather than cleared.
        viewBinding.llContent.visibility = if (feedDetail.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.llAddress.visibility =
            if (feedDetail.attachedAddress?.addressLineDisplay.isNullOrEmpty()) View.GONE else View.VISIBLE.also {
                viewBinding.tvAddress.text = feedDetail.attachedAddress?.addressLineDisplay
            }
        viewBinding.tvPublishTime.visibility =
            if (feedDetail.publishTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
