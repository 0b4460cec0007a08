package unnamed

import android.view.View

/** Clips the view to a rounded rectangle, the radius in dp (its outline, as RoundCornerUtils does). */
fun View.clipToRoundRect(radius: Float) = RoundCornerUtils.setCornerRadius(this, radius)
