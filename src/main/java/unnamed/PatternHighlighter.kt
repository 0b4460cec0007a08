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
            while (matcher.find()) {
                matcher.group(1).let {
                    replace(matcher.start(), matcher.end(), it)
                    setSpan(
                        highlightColor,
                        matcher.start(),
                        matcher.start() + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
}
