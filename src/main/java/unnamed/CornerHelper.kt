/*
 * Gives a view a white background with 10 dp rounded corners, squaring the side where the
 * StatusProvider reports it joins a neighbour.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class CornerHelper(val view: View) {

    /**
     * GradientDrawable radii are x,y pairs for top-left, top-right, bottom-right and bottom-left,
     * so indices 4–7 are the bottom corners and 0–3 the top. If an item joins on both sides, all
     * four corners are square.
     */
    fun zeroBottomRadii(radii: FloatArray) {
        radii[4] = 0f
        radii[5] = 0f
        radii[6] = 0f
        radii[7] = 0f
    }

    fun zeroTopRadii(radii: FloatArray) {
        radii[0] = 0f
        radii[1] = 0f
        radii[2] = 0f
        radii[3] = 0f
    }

    fun applyCornerStyle(iCartCorner: StatusProvider) {
        val background = GradientDrawable()
        background.setColor(Color.WHITE)
        val dpToPx = DensityUtils.dpToPx(10f).toFloat()
        val cornerRadii = floatArrayOf(
                dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx
        )

        if (iCartCorner.joinsNext()) {
            zeroBottomRadii(cornerRadii)
        }

        if (iCartCorner.joinsPrevious()) {
            zeroTopRadii(cornerRadii)
        }

        background.cornerRadii = cornerRadii

        view.background = background
    }
}
