/*
 * Spacing block with a dp height, a dp corner radius, a color and a corner type from the constants
 * below.
 */
package com.fd.mod.trade.model

import android.graphics.Color
import androidx.annotation.ColorInt

class SpaceData(
    val type: Int,
    val heightDp: Float,
    val cornerDp: Float,
    @ColorInt  val color: Int,
) {
    companion object {
        /**
         * Zero radius and a transparent color, so only the height takes effect.
         */
        fun createTransparentSpace(heightDp: Float): SpaceData {
            return SpaceData(TYPE_CORNER_NONE, heightDp, 0f, Color.TRANSPARENT)
        }

        const val TYPE_CORNER_NONE = 0
        const val TYPE_BOTTOM_CORNER = 1
        const val TYPE_TOP_CORNER = 2
    }

}
