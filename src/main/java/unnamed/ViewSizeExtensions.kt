package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

// dp sizes and rounded clips as extensions (8f.dpToPx(), view.clipToRoundRect(4f)): the display's density, and
// RoundCornerUtils.

fun Float.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

fun Int.dpToPx(): Int = toFloat().dpToPx()

fun View.clipToRoundRect(radiusDp: Float) = RoundCornerUtils.setCornerRadius(this, radiusDp)

@JvmName("clipViewToRoundRect")
fun clipToRoundRect(view: View, radiusDp: Float) = RoundCornerUtils.setCornerRadius(view, radiusDp)
