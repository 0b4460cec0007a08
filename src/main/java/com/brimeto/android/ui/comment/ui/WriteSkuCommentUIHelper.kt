/*
 * Builds styled text for the sku comment writing screens and returns hint strings from resources.
 * highlightTextWithAction does the main work: it copies the text into a SpannableStringBuilder
 * and, for each highlight entry, marks the first occurrence of that entry's text as clickable and
 * recolored. highlightText is the same call with an empty action. A click runs the optional action
 * and then navigates to the entry's url through RouteRegistry, using the Context passed in.
 */
package com.brimeto.android.ui.comment.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.writecomment.net.HighLightText
import unnamed.ColorResolver
import unnamed.RouteRegistry

object WriteSkuCommentUIHelper {

    /**
     * Passes an empty action, so a click only navigates.
     */
    @JvmStatic
    fun highlightText(context: Context, text: String?, highLightTextList: List<HighLightText>?): SpannableStringBuilder {
        return highlightTextWithAction(context, text, highLightTextList) {}
    }

    @JvmStatic
    fun highlightTextWithAction(context: Context, text: String?, highLightTextList: List<HighLightText>?, action: (() -> Unit)? = {}): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // Null or empty text yields an empty builder, and no highlights are applied.
        if (text.isNullOrEmpty()) return spannableStringBuilder
        spannableStringBuilder.append(text)
        highLightTextList?.forEach { highLightText ->
            val target = highLightText.text
            target ?: return@forEach
            // Only the first occurrence is spanned, and entries whose text is null or not found
            // are skipped. For example, "terms" in "see terms" gives index 4 and covers 4 to 9.
            val index = text.indexOf(target)
            if (index > -1) {
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The action runs before navigation starts.
                        action?.invoke()
                        RouteRegistry.resolvePath(highLightText.url).navigate(context)
                    }
                }, index, index + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // This span only changes the paint. It parses the entry's color with
                // Color.parseColor, which throws on an unrecognized value, and falls back to
                // f_blue when the color is null or empty. The underline is then switched off.
                spannableStringBuilder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        val colorValue = highLightText.color
                        if (colorValue.isNullOrEmpty()) {
                            tp.color = ColorResolver.resolve(R.color.f_blue)
                        } else {
                            tp.color = Color.parseColor(colorValue)
                        }
                        tp.isUnderlineText = false
                    }
                }, index, index + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableStringBuilder
    }

    @JvmStatic
    fun buildServiceTipSpannable(context: Context): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        // Both strings come from the same resource, so indexOf returns 0 and both spans cover the
        // whole text.
        val text: String = context.resources.getString(R.string.review_sku_success_service_tip)
        val bold: String = context.resources.getString(R.string.review_sku_success_service_tip)
        result.append(text)
        val index = text.indexOf(bold)
        result.setSpan(object : ClickableSpan() {
            // Clicking runs no action.
            override fun onClick(widget: View) {
            }
        }, index, index + bold.length, 0)
        result.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.color = ColorResolver.resolve(R.color.f_blue)
                tp.isUnderlineText = false
            }
        }, index, index + bold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * These getters return localized hint strings and have no other effect.
     */
    @JvmStatic
    fun getLogisticHintText(context: Context): String {
        return context.getString(R.string.edit_logistic_hint)
    }

    @JvmStatic
    fun getCommentHintText(context: Context): String {
        return context.getString(R.string.edit_comment_hint)
    }

    @JvmStatic
    fun getNicknameHint(context: Context): String {
        return context.getString(R.string.edit_nickname_hint)
    }
}
