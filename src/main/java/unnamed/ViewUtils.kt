package unnamed

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import java.util.Locale

/**
 * Sets the font weight (100..900) of the text. API 28+ takes the weight itself; older versions map 600+ to
 * bold, 500-599 to the medium family, lower to normal (as TextTagSpan does). The Thai system font has no
 * medium face, so with [fixThaiFont] and a Thai locale a weight of 500+ is drawn bold. [italic] slants it.
 */
fun TextView.setTextWeight(fontWeight: Int, fixThaiFont: Boolean = false, italic: Boolean = false) {
    val base = typeface ?: Typeface.DEFAULT
    val slant = if (italic) Typeface.ITALIC else Typeface.NORMAL
    typeface = when {
        fixThaiFont && fontWeight >= 500 && Locale.getDefault().language == "th" -> Typeface.create(base, Typeface.BOLD or slant)
        Build.VERSION.SDK_INT >= 28 -> Typeface.create(base, fontWeight, italic)
        fontWeight >= 600 -> Typeface.create(base, Typeface.BOLD or slant)
        fontWeight >= 500 -> Typeface.create("sans-serif-medium", slant)
        else -> Typeface.create(base, slant)
    }
}

fun setTextWeight(view: TextView, fontWeight: Int, fixThaiFont: Boolean = false) = view.setTextWeight(fontWeight, fixThaiFont)
