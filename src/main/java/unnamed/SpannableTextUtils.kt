/*
 * Extension helpers that style text in spans. The append helpers record the builder's length
 * before and after appending, so each span covers only the new text. The margin helper spans the
 * whole existing text and returns it for chaining.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView

fun SpannableStringBuilder.appendClickableText(
    textView: TextView,
    text: String,
    color: Int = Color.parseColor("#007AFF"),
    onClick: () -> Unit
) {
    // With "Hi " already present, appending "link" spans 3 to 7.
    val start = length
    append(text)
    val end = length

    // Exclusive bounds keep text later inserted at either edge outside the span.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Without this movement method the TextView does not deliver taps to ClickableSpan; it
    // replaces any method set before.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun SpannableStringBuilder.appendColoredText(
    text: String,
    color: Int
) {
    val start = length
    append(text)
    val end = length

    setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
/**
 * Lines after the first are indented by margin, the first by 0; the default comes from
 * DensityUtils2.dpToPx(8f).
 */
fun Spannable.applyLeadingMargin(margin: Int = DensityUtils2.dpToPx(8f)): Spannable {
    // Inclusive bounds let text later added at either end fall inside the margin span.
    setSpan(
        LeadingMarginSpan.Standard(0, margin),
        0,
        length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return this
}
