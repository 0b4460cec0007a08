/*
 * Turns text with inline tags shaped like #[display][json]# into styled, clickable spans, and
 * turns spanned text back into raw text. parseRichText builds one SpannableStringBuilder holding
 * link, topic and coupon spans. parseRichTextWithCards instead splits the text into text blocks
 * and product-card blocks, which it hands to callbacks in input order, using flushTextBlock to
 * emit the gathered text whenever a card or the end is reached. Both find tags with tagPattern,
 * split them with extractBracketTags, read the JSON value with getValueString, and mark blank
 * lines with applyParagraphSpans. toRawText replaces each Labeled span's range with that span's
 * label.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.note.model.ProductCardDetailItem
import com.brimeto.android.postnote.ui.CouponSpan
import com.brimeto.android.postnote.ui.HashTagSpan
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.text.Regex

object RichTextParser {

    /**
     * Group 1 ends at the first "][" and group 2 at the first "]#". Because "." does not match a
     * newline, a tag that spans lines is not found.
     */
    @JvmField
    val tagPattern: Pattern = Pattern.compile("#\\[(.*?)\\]\\[(.*?)\\]#")

    /**
     * Extracts all strings enclosed in square brackets from the given CharSequence.
     */
    fun extractBracketTags(input: CharSequence): List<String> {
        // A run must hold at least one non-bracket character, so "[]" yields nothing. For example,
        // #[Sale][{"type":"topic"}]# yields ["Sale", {"type":"topic"}].
        val pattern = Regex("\\[([^\\[\\]]+)]")
        return pattern.findAll(input).map { it.groupValues[1] }.toList()
    }

    /**
     * Reads "type" by regex rather than by parsing JSON, using only the first bracketed object.
     * For example, [{"type": "coupon"}] gives "coupon". It returns "" when either the object or
     * the field is missing.
     */
    fun extractTypeField(input: CharSequence): String {
        val pattern = Regex("\\[(\\{[^\\[\\]]+})]")
        val jsonStr = pattern.find(input)?.groupValues?.getOrNull(1) ?: return ""
        val typeRegex = Regex("\"type\":\\s*\"([^\"]+)\"")
        return typeRegex.find(jsonStr)?.groupValues?.getOrNull(1) ?: ""
    }

    /**
     * If content has been collected, apply styles, drop a trailing "\n" and flush it via callback.
     * Clears [content] afterwards.
     */
    private fun flushTextBlock(
        content: SpannableStringBuilder,
        onReceiveTextBlock: ((SpannableStringBuilder) -> Unit)?
    ) {
        // Paragraph spans are applied before the trailing newline is removed. The second empty
        // check catches content that was only "\n".
        if (content.isEmpty()) return
        applyParagraphSpans(content)
        if (content.endsWith("\n")) {
            content.delete(content.length - 1, content.length)
        }
        if (content.isEmpty()) return
        if(!content.isBlank()){
            // The callback gets this same builder, which is cleared right after, so a receiver
            // that keeps it must copy it. Blank content is cleared but never delivered.
            onReceiveTextBlock?.invoke(content)
        }
        content.clear()
    }

    /**
     * Find "\n\n" in [spannable] and apply [FixedHeightSpan] to the second "\n".
     *
     * @param spannable The SpannableStringBuilder to process
     */
    fun applyParagraphSpans(spannable: SpannableStringBuilder) {
        // Stepping one past each match, rather than two, covers runs longer than two newlines. For
        // "a\n\n\nb", matches at 1 and 2 put spans on offsets 2 and 3, and the search from 3
        // returns -1, which ends the loop.
        var index = 0
        while (index > -1 && index < spannable.length) {
            index = spannable.indexOf("\n\n", index)
            if (index > -1) {
                spannable.setSpan(
                    FixedHeightSpan(),
                    index + 1,
                    index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index++
            }
        }
    }

    private fun getValueString(typeAndValue: JSONObject): String {
        // A missing key gives "". Other values, such as the number 123, become their trimmed
        // string form, "123".
        val valueAny = typeAndValue["value"] ?: return ""
        val valueStr = valueAny.toString().trim()
        // json 转换会将 null -> "null"
        if(valueStr == "null"){
            return ""
        }
        return valueStr
    }

    /**
     * Parses the input text and returns a SpannableStringBuilder with link, topic and coupon spans.
     *
     */
    fun parseRichText(
        context: Context,
        text: CharSequence?,
        onProductUrlSpanClick: ((String) -> Unit)? = null,
        onHashTagSpanClick: ((String) -> Unit)? = null
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder("")
        // Null or empty input returns an empty builder with no spans.
        if (text.isNullOrEmpty()) return spannableString

        val matcher: Matcher = tagPattern.matcher(text)

        var lastEnd = 0
        while (matcher.find()) {
            val phraseStart = matcher.start()
            val phraseEnd = matcher.end()
            if (lastEnd != phraseStart) {
                // Text between tags is copied unchanged.
                spannableString.append(text.subSequence(lastEnd, phraseStart))
            }

            // Extract tokens enclosed in square brackets
            val phraseEmoticonsList = extractBracketTags(text.subSequence(phraseStart, phraseEnd))

            // A tag with fewer than two tokens, such as one with empty display text, is dropped
            // from the output, because lastEnd still moves past it. Tokens after the second are
            // ignored.
            if (phraseEmoticonsList.size > 1) {
                val bracketedText = phraseEmoticonsList[1]
                val builder = SpannableStringBuilder()
                // On a parse failure or an unknown or missing type, the builder stays empty, so
                // the tag disappears from the output, yet it is still appended.
                try {
                    val json = JSON.parseObject(bracketedText)
                    val type = json.getString("type")
                    val value = getValueString(json)
                    when (type) {
                        "link" -> {
                            // The trailing space is part of the link and lies under both spans.
                            // For example, "Shop" becomes "Shop " with length 5.
                            val linkPlainText = phraseEmoticonsList[0] + " "
                            builder.append(linkPlainText)
                            builder.setSpan(
                                LinkSpan(context, linkPlainText, value.toString()),
                                0,
                                linkPlainText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // LinkSpan draws the link, and this span forwards clicks with the JSON
                            // value.
                            builder.setSpan(
                                UrlClickSpan(onProductUrlSpanClick, value),
                                0,
                                linkPlainText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        "topic" -> {
                            val topic = phraseEmoticonsList[0]
                            builder.append(topic)
                            builder.setSpan(
                                HashTagSpan(topic),
                                0,
                                topic.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                HashTagClickSpan(onHashTagSpanClick, value),
                                0,
                                topic.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        "coupon" -> {
                            // No click handler is passed here, so a coupon tapped in this output
                            // notifies no one, but it is still colored and underlined.
                            val displayText = phraseEmoticonsList[0]
                            val id = value
                            appendCouponSpan(
                                spannableString = builder,
                                rawDisplay = displayText,
                                couponId = id,
                                onCouponSpanClick = null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // log error
                    e.printStackTrace()
                }
                // Append the new SpannableStringBuilder to the result
                spannableString.append(builder)
            }
            // lastEnd moves even for dropped tags, so their raw markup never reaches the result.
            lastEnd = phraseEnd
        }

        if (lastEnd != text.length) {
            // toString drops any spans the input tail carried.
            val leftStr = text.subSequence(lastEnd, text.length).toString()
            spannableString.append(leftStr)
        }
        // Paragraph spans are added once, over the whole assembled result.
        applyParagraphSpans(spannableString)
        return spannableString // Return the final spannableString
    }

    fun parseRichTextWithCards(
        context: Context,
        originalInputText: CharSequence?,
        onProductUrlSpanClick: ((String) -> Unit)? = null,
        onHashTagSpanClick: ((String) -> Unit)? = null,
        productCardDetailMap: Map<String, ProductCardDetailItem>? = null,
        onReceiveTextBlock: ((SpannableStringBuilder) -> Unit)? = null,
        onReceiveProductCardBlock: ((ProductCardDetailItem) -> Unit)? = null,
        onCouponSpanClick: ((String, String) -> Unit)? = null // (couponId, rawDisplay)
    ) {
        // Text is gathered here until a product card or the end forces a flush, and it is reused
        // because flushTextBlock clears it.
        val contentText = SpannableStringBuilder("")

        // Null or empty input calls neither block callback.
        if (originalInputText.isNullOrEmpty()) return

        // The replacement keeps offsets equal to the input's. Converting to String drops any input
        // spans, so only spans built below appear in the blocks.
        val text = originalInputText.toString().replace("\uFFFC", " ") // 等长替换
        val matcher: Matcher = tagPattern.matcher(text)

        var lastEnd = 0
        while (matcher.find()) {
            val phraseStart = matcher.start()
            val phraseEnd = matcher.end()

            if (lastEnd != phraseStart) {
                val segmentText = text.subSequence(lastEnd, phraseStart)
                contentText.append(segmentText)
            }

            val tokens = extractBracketTags(text.subSequence(phraseStart, phraseEnd))

            if (tokens.size > 1) {
                val bracketedText = tokens[1]
                val builder = SpannableStringBuilder()
                try {
                    val json = JSON.parseObject(bracketedText)
                    val type = json.getString("type")
                    val value = getValueString(json)

                    when (type) {
                        "topic" -> {
                            // Topics here use TopicTagClickSpan, which behaves like
                            // HashTagClickSpan: a fixed color and the JSON value passed on click.
                            val topic = tokens[0]
                            builder.append(topic)
                            builder.setSpan(
                                HashTagSpan(topic),
                                0,
                                topic.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                TopicTagClickSpan(onHashTagSpanClick, value),
                                0,
                                topic.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        "link" -> {
                            val linkText = tokens[0]
                            // A link whose display text is a map key becomes a card instead of
                            // inline text. The text so far is flushed first to keep the order. For
                            // example, "Hi #[Phone][…]# bye" with "Phone" in the map yields the
                            // text block "Hi ", then the card, then the text block " bye".
                            if (productCardDetailMap?.containsKey(linkText) == true) {
                                flushTextBlock(contentText, onReceiveTextBlock)
                                onReceiveProductCardBlock?.invoke(productCardDetailMap[linkText]!!)
                            } else {
                                val linkPlainText = tokens[0] + " "
                                builder.append(linkPlainText)
                                builder.setSpan(
                                    LinkSpan(context, linkPlainText, value.toString()),
                                    0,
                                    linkPlainText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    LinkClickSpan(onProductUrlSpanClick, value),
                                    0,
                                    linkPlainText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        "coupon" -> {
                            // Unlike parseRichText, this path passes the coupon click callback
                            // through.
                            appendCouponSpan(
                                spannableString = builder,
                                rawDisplay = tokens[0],
                                couponId = value,
                                onCouponSpanClick = onCouponSpanClick
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This is appended even when empty, as happens for a card link or a failed parse.
                contentText.append(builder)
            }
            lastEnd = phraseEnd
        }

        if (lastEnd < text.length) {
            contentText.append(text.substring(lastEnd))
            // The tail is flushed here, and the final flush below then finds the builder empty and
            // returns at once.
            flushTextBlock(contentText, onReceiveTextBlock)
        }

        // This handles input that ends with a tag, when text gathered before it has not yet been
        // emitted.
        flushTextBlock(contentText, onReceiveTextBlock)
    }



    /**
     * Spans are set from offset 0, so the builder must be empty on entry, as the fresh builders
     * from both callers are.
     */
    fun appendCouponSpan(
        spannableString: SpannableStringBuilder,
        rawDisplay: String,
        couponId: String,
        onCouponSpanClick: ((String, String) -> Unit)?  // (couponId, rawDisplay)
    ) {
        // A blank display falls back to the coupon id. When both are empty, nothing is appended.
        val displayText = rawDisplay.ifBlank { couponId }
        if(displayText.isEmpty()) return
        val hasId = couponId.isNotEmpty()
        // isNotCode is true only for a non-empty id that LinkChecker does not treat as a link.
        val isNotCode = hasId && !LinkChecker.isLink(couponId)
        val isValidText = CouponSpan.isReceivableCoupon(couponId, isNotCode)
        // The color depends on CouponSpan.isReceivableCoupon. A true result gives the link blue,
        // and false gives grey.
        val color = if (isValidText) "#033B71" else "#999999"

        spannableString.append(displayText)
        spannableString.setSpan(
            CouponSpan(displayText, couponId, isNotCode),
            0,
            displayText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            CouponClickableSpan(onCouponSpanClick, couponId, displayText, color),
            0,
            displayText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Each Labeled span's range is swapped for its label, in start order. For example, "Hi TAG!"
     * with a span over "TAG" (3..6) labeled "L" becomes "Hi L!".
     */
    fun toRawText(text: Editable): String {
        val sb = StringBuilder()
        try {
            val labeledSpans = getSpansInOrder(text, Labeled::class.java)
            if (labeledSpans.isNotEmpty()) {
                var lastEnd = 0
                for (labeled in labeledSpans) {
                    val start = text.getSpanStart(labeled)
                    val end = text.getSpanEnd(labeled)
                    // A span that starts before the previous one ends makes this range invalid.
                    // The exception is caught below, and the text built so far is returned.
                    sb.append(text.subSequence(lastEnd, start))
                    sb.append(labeled.label)
                    lastEnd = end
                }
                sb.append(text.subSequence(lastEnd, text.length))
            } else {
                sb.append(text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun <T> getSpansInOrder(editable: Editable, type: Class<T>): List<T> {
        // Spans come back sorted by start offset. The sort is stable, so spans with equal starts
        // keep the order getSpans gave.
        val spans: Array<T> = editable.getSpans(0, editable.length, type)
        return spans
            .map { span -> span to editable.getSpanStart(span) }
            .sortedWith(Comparator { o1, o2 -> compareValues(o1.second, o2.second) })
            .map { it.first }
    }

    /**
     * Click span for links in parseRichText. It passes the link value to the callback and does
     * nothing when that callback is null.
     */
    private class UrlClickSpan(
        private val onProductUrlSpanClick: ((String) -> Unit)?,
        private val url: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onProductUrlSpanClick?.invoke(url.toString())
        }

        /**
         * This overrides ClickableSpan's default drawing without calling super, so the link color
         * and underline are replaced, not added to.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#033B71")  // Always blue
            ds.isUnderlineText = false               // Hide underline
        }
    }

    /**
     * Same behavior as UrlClickSpan, used for inline links in parseRichTextWithCards.
     */
    private class LinkClickSpan(
        private val onProductUrlSpanClick: ((String) -> Unit)?,
        private val url: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onProductUrlSpanClick?.invoke(url.toString())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#033B71")  // Always blue
            ds.isUnderlineText = false               // Hide underline
        }
    }

    /**
     * Forwards the topic's JSON value, not its display text, to the callback.
     */
    private class HashTagClickSpan(
        private val onHashTagSpanClick: ((String) -> Unit)?,
        private val hashTag: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onHashTagSpanClick?.invoke(hashTag.toString())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#033B71")  // Always blue
            ds.isUnderlineText = false               // Hide underline
        }
    }

    private class TopicTagClickSpan(
        private val onHashTagSpanClick: ((String) -> Unit)?,
        private val topic: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onHashTagSpanClick?.invoke(topic.toString())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#033B71")  // Always blue
            ds.isUnderlineText = false               // Hide underline
        }
    }

    /**
     * Unlike the other click spans, it draws in a color chosen by the caller and keeps the
     * underline. The click passes the id and the display text, which may be the id fallback.
     */
    private class CouponClickableSpan(
        private val onCouponSpanClick: ((String, String) -> Unit)?,
        private val couponId: String,
        private val rawDisplay: String,
        private val colorHex: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onCouponSpanClick?.invoke(couponId, rawDisplay)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor(colorHex)  // 用统一变量控制颜色
            ds.isUnderlineText = true
        }
    }
}
