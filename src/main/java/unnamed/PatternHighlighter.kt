/*
 * Turns text with {{...}} markers into a SpannableStringBuilder in which each marker becomes its
 * inner text, colored with the given color. For example, "Pay {{5}} now" becomes "Pay 5 now" with
 * only the 5 colored.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

class PatternHighlighter(
    color: Int,
    val pattern: Pattern = Pattern.compile("\\{\\{(.*?)\\}\\}")
) {
    private val highlightColor = ForegroundColorSpan(color)

    // Replaces each {{...}} placeholder with its inner text and colors that text.
    fun highlight(text: String): SpannableStringBuilder =
        SpannableStringBuilder(text).apply {
            val matcher = pattern.matcher(this)
            var from = 0
            while (matcher.find(from)) {
                matcher.group(1).let {
                    val start = matcher.start()
                    replace(start, matcher.end(), it)
                    setSpan(
                        ForegroundColorSpan(highlightColor.foregroundColor),
                        start,
                        start + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Resuming after the inserted text keeps it from being scanned again;
                    // find(from) resets the matcher, so the search sees the shortened text.
                    from = start + it.length
                }
            }
        }
}
