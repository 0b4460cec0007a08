/*
 * Describes a spacer block by its corner style type, height and corner radius in dp, and color
 * int.
 */
package com.fd.mod.orders.models

import android.graphics.Color

/**
 * [heightDp] 高度
 * [cornerDp] 圆角大小
 * [color] 背景颜色
 */
class SpaceData(
        val type: Int,
        val heightDp: Float,
        val cornerDp: Float,
        val color: Int
) {
        companion object {
                const val TYPE_CORNER_NONE = 0

                const val TYPE_BOTTOM_CORNER = 1

                const val TYPE_TOP_CORNER = 2

                /**
                 * Builds a spacer with no rounded corners, zero radius and a transparent color.
                 */
                fun createTransparentSpace(heightDp: Float): SpaceData {
                        return SpaceData(TYPE_CORNER_NONE, heightDp, 0F, Color.TRANSPARENT)
                }
        }
}
