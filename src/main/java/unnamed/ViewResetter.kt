/*
 * Returns a view to its untransformed state: full opacity, no scale, translation or rotation,
 * centred pivot, and a cleared animator listener and duration.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

object ViewResetter {

    fun resetView(v: View) {
        v.run {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
            rotation = 0f
            rotationX = 0f
            rotationY = 0f
            // shr 1 halves the measured size, so a width of 200 gives pivotX 100.
            pivotX = (measuredWidth shr 1).toFloat()
            pivotY = (measuredHeight shr 1).toFloat()

            ViewCompat.animate(this)
                .setListener(null)
                .setDuration(0)
        }
    }

}
