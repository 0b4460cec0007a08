package unnamed

import android.view.View

// dp sizes and rounded clips as extensions (8f.dpToPx(), view.clipToRoundRect(4f)): UiHelper's dpToPx and
// RoundCornerUtils.

fun Float.dpToPx(): Int = dpToPx(this)

fun Int.dpToPx(): Int = dpToPx(toFloat())

fun View.clipToRoundRect(radiusDp: Float) = RoundCornerUtils.setCornerRadius(this, radiusDp)

fun clipToRoundRect(view: View, radiusDp: Float) = RoundCornerUtils.setCornerRadius(view, radiusDp)
