/*
 * Renders an FAQ answer as a vertical stack of text views in which each ${key} placeholder that
 * has an entry in the message's link map becomes a bold, button-styled link view. bind rebuilds
 * the content from a CommonMessage, measures it at the bubble width and, when it is taller than
 * maxHeight and not already unfolded, clamps it and shows a view-more control with a shadow.
 * Tapping view-more expands the content and writes unfold = true back to the bound message, so a
 * later bind of the same message shows it in full.
 */
package com.brimeto.android.ui.customservice.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brimeto.android.R
import com.brimeto.android.databinding.RichTextViewBinding
import com.brimeto.android.ui.customservice.LinkClickListener
import com.brimeto.android.ui.customservice.model.CommonMessage
import com.brimeto.android.ui.customservice.model.LinkInfo
import com.brimeto.android.util.DimensUtil
import com.brimeto.android.util.NavigationUtil
import java.util.regex.Pattern

class MessageRichTextView(
    private val context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Collapsed content height of 300dp, used both as the overflow threshold in bind and as the
     * clamped height.
     */
    val maxHeight = DimensUtil.dp2px(300f)
    /**
     * Width used to measure content: screen width minus 112dp of side space.
     */
    val bubbleWidth = DimensUtil.getScreenWidth() - DimensUtil.dp2px(56f + 56f)
    /**
     * Inflated and attached to this view at construction, so all child views exist before bind
     * runs.
     */
    val binding: RichTextViewBinding = RichTextViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // matches placeholders of the form ${key}
    private val placeholderPattern = Pattern.compile("\\$\\{\\w+\\}")

    /**
     * Forwards a click together with its LinkInfo to the listener; with a null listener the click
     * does nothing.
     */
    private class LinkClickHandler(
        private val listener: LinkClickListener?,
        private val linkInfo: LinkInfo
    ) : OnClickListener {
        override fun onClick(v: View) {
            listener?.onLinkClick(v, linkInfo)
        }
    }

    class DefaultLinkClickListener : LinkClickListener {
        /**
         * Opens the link only when url is non-empty; the view's context must be an Activity,
         * because the cast throws otherwise.
         */
        override fun onLinkClick(v: View, linkInfo: LinkInfo) {
            if (!TextUtils.isEmpty(linkInfo.url)) {
                NavigationUtil.openUrl(v.context as Activity, linkInfo.url)
            }
        }
    }

    /**
     * Builds the link view for one placeholder: full width with 8dp top and bottom margins and 7dp
     * padding, showing jumpText, or an empty string when jumpText is null.
     */
    private fun createLinkView(
        context: Context,
        linkInfo: LinkInfo,
        onClickListener: LinkClickListener?
    ): TextView {
        val text = if (linkInfo.jumpText != null) {
            linkInfo.jumpText
        } else {
            ""
        }
        val linkView = TextView(context)

        linkView.text = text
        linkView.setTextColor(context.resources.getColor(R.color.f_black))
        linkView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.f_M)
        )
        linkView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        linkView.background = context.resources.getDrawable(R.drawable.shape_yellow_corner4_radius_20)
        linkView.gravity = Gravity.CENTER
        val padding = DimensUtil.dp2px(7f)
        linkView.setPadding(padding, padding, padding, padding)

        val margin = DimensUtil.dp2px(8f)
        val linkLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, margin, 0, margin) }
        linkView.layoutParams = linkLayoutParams

        linkView.setOnClickListener(LinkClickHandler(onClickListener, linkInfo))

        return linkView
    }

    /**
     * Plain text segment at size f_XL; a null text is accepted.
     */
    private fun createTextView(context: Context, text: String?): TextView {
        val textView = TextView(context)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.f_XL)
        )
        textView.setTextColor(context.resources.getColor(R.color.f_black))
        textView.text = text
        val wrapLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = wrapLayoutParams
        return textView
    }

    /**
     * Returns null for a null or empty msg, in which case bind adds nothing to the content.
     */
    private fun buildContent(
        msg: String?,
        linkKeys: Map<String, LinkInfo>?,
        onClickListener: LinkClickListener?
    ): LinearLayout? {
        if (TextUtils.isEmpty(msg)) {
            return null
        }

        var lastEnd: Int
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        lastEnd = 0
        if (linkKeys != null && linkKeys.isNotEmpty()) {
            val matcher = placeholderPattern.matcher(msg)
            // Example: with msg "Hi ${a} bye" and link key a, the match starts at 3, so "Hi " is
            // added, then the link view, then lastEnd becomes 7 and " bye" is added after the
            // loop.
            while (matcher.find()) {
                val key = matcher.group()
                // Removes the leading "${" and the trailing "}"; \w+ guarantees at least one
                // character is left.
                val linkKey = key.substring(2, key.length - 1)
                val linkInfo = linkKeys[linkKey]
                val matchStart = matcher.start()

                val textBefore = if (msg != null) {
                    msg.substring(lastEnd, matchStart)
                } else {
                    null
                }
                // Added even when textBefore is empty, for example when the message starts with a
                // placeholder or two placeholders are adjacent.
                linearLayout.addView(createTextView(context, textBefore))

                if (linkInfo != null) {
                    linearLayout.addView(createLinkView(context, linkInfo, onClickListener))
                } else {
                    // A placeholder with no entry in the map stays visible as its literal ${key}
                    // text.
                    linearLayout.addView(createTextView(context, key))
                }
                // Moves past the placeholder so the next segment starts after its closing brace.
                lastEnd = matchStart + key.length
            }
            // construct text remain
            linearLayout.addView(createTextView(context, if (msg != null) {
                msg.substring(lastEnd)
            } else {
                null
            }))
        } else {
            // Without a link map the whole message is one text view and any placeholders are shown
            // literally.
            linearLayout.addView(createTextView(context, msg))
        }
        return linearLayout
    }

    private fun showViewMore() {
        binding.richTextMsgViewMore.visibility = View.VISIBLE
        binding.richTextMsgViewMoreShadow.visibility = View.VISIBLE
        // If the content has no layout params, its height is left unchanged.
        binding.richTextMsgContent.layoutParams?.height = maxHeight
        binding.richTextMsgContent.requestLayout()
        binding.richTextMsgViewMore.setOnClickListener {
            expandContent()
        }
    }

    private fun expandContent() {
        // Acts only while view-more is visible, so calling it on content that is already expanded
        // changes nothing.
        if (binding.richTextMsgViewMore.visibility == View.VISIBLE) {
            binding.richTextMsgContent.layoutParams?.height = LayoutParams.WRAP_CONTENT
            binding.richTextMsgViewMore.visibility = View.GONE
            binding.richTextMsgViewMoreShadow.visibility = View.GONE
            binding.richTextMsgContent.requestLayout()
            // Records the expansion on the bound message so a later bind skips the collapse check.
            commonMessage?.faqAnswerInfo?.unfold = true
        }
    }

    private var commonMessage: CommonMessage? = null
    fun bind(message: CommonMessage) {
        this.commonMessage = message
        // Clears views from an earlier bind before building, so reused views show only the new
        // message.
        binding.richTextMsgContent.removeAllViews()
        val linearLayout = buildContent(message.faqAnswerInfo.msg, message.linkKeys,
                DefaultLinkClickListener())
        if (linearLayout != null) {
            binding.richTextMsgContent.addView(linearLayout)
        }

        if (binding.richTextMsgContent != null) {
            if (!message.faqAnswerInfo.unfold) {
                // Measures with an exact width and unspecified height to get the full natural
                // height before any layout pass, which is what the maxHeight comparison needs.
                binding.richTextMsgContent.measure(
                    MeasureSpec.makeMeasureSpec(
                        bubbleWidth,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.UNSPECIFIED
                )

                if (binding.richTextMsgContent.measuredHeight > maxHeight) {
                    showViewMore()
                } else {
                    // Content that fits resets any collapsed state left over from an earlier bind.
                    expandContent()
                }
            } else {
                expandContent()
            }
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, passing null attrs and style 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
