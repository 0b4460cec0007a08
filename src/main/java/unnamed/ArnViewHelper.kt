package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView

/** The Acquirer Reference Number (ARN) of a card refund: its text with the number in bold, a tap copies it. */
object ArnViewHelper {

    /** [text] with [arn] in bold: where the text holds the number already, else after it. */
    fun buildArnText(text: String, arn: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        var start = text.indexOf(arn)
        if (start < 0) {
            if (builder.isNotEmpty()) builder.append(' ')
            start = builder.length
            builder.append(arn)
        }
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + arn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** Adds the ARN line under a refund row of [layout]; nothing when the refund has no ARN. */
    fun addArnView(layout: LinearLayout, arnText: String?, arn: String?) {
        if (arn.isNullOrEmpty()) return
        val view = TextView(layout.context)
        view.text = buildArnText(arnText.orEmpty(), arn)
        view.textSize = 12f
        view.setTextColor(Color.parseColor("#666666"))
        view.setOnClickListener { ClipboardUtil.copy(arn) }
        layout.addView(view)
    }
}
