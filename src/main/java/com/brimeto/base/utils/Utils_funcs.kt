/*
 * Turns marked-up strings into tappable, coloured text on a TextView, and appends spanned text to
 * a builder. Both link helpers copy the input into a SpannableStringBuilder and replace each regex
 * match with its visible text. Over that text they attach a ClickableSpan plus a colour span.
 * LinkMovementMethod is set only when at least one match was found, and the builder becomes the
 * view's text at the end.
 */
package com.brimeto.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern
import androidx.annotation.ColorRes

/**
 * 将 {{文本}} 替换为可点击的高亮文本，点击时回调其序号及对应的 jumpUrl
 */
fun TextView.applyJumpLinks(
    content: String,
    @ColorRes heightLightColor: Int,
    jumpUrls: List<String>,
    onJumpClick: (Int, String) -> Unit,
) {
    val spannableString = SpannableStringBuilder(content)
    // The lazy .*? stops at the first closing }}, so several markers in one string match
    // separately; '.' does not cross line breaks, so a marker split over lines stays as literal
    // text.
    val pattern = Pattern.compile("\\{\\{.*?\\}\\}")
    var matcher = pattern.matcher(spannableString)

    var found = false
    var index = 0
    while (matcher.find()) {
        // index numbers markers in order and picks the URL at the same position; a marker with no
        // URL left still gets a span, but its click passes an empty string. Example:
        // "a{{b}}c{{d}}" with one URL u shows "abcd", and taps give (0, u) and (1, "").
        val currentIndex = index++
        val match = matcher.group()
        val replaceValue = if (match.length > 2) match.substring(2, match.length - 2) else null
        val jumpUrl = if (currentIndex < jumpUrls.size && currentIndex >= 0) jumpUrls[currentIndex] else null

        replaceValue?.let {
            // matcher.start() still holds the match's start after the replace, since the text
            // before it is untouched, so both spans cover exactly the inner text.
            spannableString.replace(matcher.start(), matcher.end(), it)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onJumpClick(currentIndex, jumpUrl ?: "")
                }
            }, matcher.start(), matcher.start() + it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // This span only paints the text in heightLightColor and turns the underline off. The
            // resource is resolved to a colour before it is assigned to the paint.
            spannableString.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getColor(heightLightColor)
                    ds.isUnderlineText = false
                }
            }, matcher.start(), matcher.start() + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The matcher is rebuilt on the edited builder and searching restarts from its beginning;
        // replaced markers have lost their braces, so the next find reaches the following marker.
        matcher = pattern.matcher(spannableString)
        found = true
    }
    if (found) {
        movementMethod = LinkMovementMethod()//设置可点击
    }
    text = spannableString
}

/**
 * 将 [文本](链接) 形式的 markdown 链接替换为可点击的高亮文本
 */
fun TextView.applyMarkdownLinks(
    markDownTxt: String,
    @ColorRes heightLightColor: Int,
    onLinkClick: (View, String) -> Unit,
) {
    val spannableString = SpannableStringBuilder(markDownTxt)

    val regex = "\\[([^\\]]*)\\]\\(([^\\)]*)\\)"
    val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    var matcher = pattern.matcher(spannableString)

    var found = false
    while (matcher.find()) {
        found = true
        val group1 = matcher.group(1)
        val group2 = matcher.group(2)

        if (group1 != null && group2 != null) {
            // Only the bracket text stays visible; the URL in group2 lives solely in the click
            // closure, and the pattern is rebuilt on the edited text as in applyJumpLinks.
            spannableString.replace(matcher.start(), matcher.end(), group1)

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onLinkClick(widget, group2)
                    }
                },
                matcher.start(), matcher.start() + group1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(heightLightColor)),
                matcher.start(), matcher.start() + group1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        matcher = pattern.matcher(spannableString)
    }

    if (found) {
        movementMethod = LinkMovementMethod()//设置可点击
    }
    text = spannableString
}

fun SpannableStringBuilder.appendWithSpans(text: String?, vararg spans: Any): SpannableStringBuilder {
    // Null or empty text appends nothing and attaches no spans; each span covers only the newly
    // appended range, and EXCLUSIVE_EXCLUSIVE keeps later appends from growing it.
    if (text?.isNotEmpty() == true) {
        if (spans.isEmpty()) {
            append(text)
        } else {
            val start = length
            val end = start + text.length
            append(text)
            spans.forEach {
                setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return this
}
