package unnamed

import android.annotation.SuppressLint
import android.view.Gravity

// Helper for converting packed alignment values to Gravity values
object GravityHelper {
    const val MASK_VERTICAL = 0xF0
    const val ALIGN_NONE = 0
    const val ALIGN_ONE = 1
    const val ALIGN_TWO = 2
    const val ALIGN_THREE = 3
    const val ALIGN_FOUR = 4
    const val ALIGN_TOP = 0x10
    const val ALIGN_CENTER_VERTICAL = 0x20
    const val ALIGN_BOTTOM = 0x30
    const val ALIGN_FILL = 0x40
    /**
     * Combines both parts: 0x30 or 3 = 0x33, so verticalPart gives 0x30 and horizontalPart gives
     * 3.
     */
    const val ALIGN_CENTER = ALIGN_BOTTOM or ALIGN_THREE
    const val ALIGN_MIXED = 0x44
    // Return the alignment bits covered by MASK_VERTICAL
    @Suppress("NOTHING_TO_INLINE")
    inline fun verticalPart(alignment: Int) = alignment and MASK_VERTICAL
    // Return the alignment bits outside MASK_VERTICAL
    @Suppress("NOTHING_TO_INLINE")
    inline fun horizontalPart(alignment: Int) = alignment and MASK_VERTICAL.inv()
    // Return whether the alignment is NONE, FOUR, FILL or MIXED
    fun isCenterAlignment(alignment: Int) = when (alignment) {
        // Compares the whole value, so a combined value such as 0x13 is never treated as centered.
        ALIGN_NONE, ALIGN_FOUR, ALIGN_FILL, ALIGN_MIXED -> true
        else -> false
    }
    // Convert the bits from verticalPart to a horizontal Gravity
    @SuppressLint("RtlHardcoded")
    fun toHorizontalGravity(alignment: Int, valueIfNone: Int) =
        when (verticalPart(alignment)) {
            // Only 0x10, 0x20 and 0x30 match; a vertical part of 0 or 0x40 (FILL, MIXED) yields
            // valueIfNone.
            ALIGN_TOP -> Gravity.LEFT
            ALIGN_CENTER_VERTICAL -> Gravity.RIGHT
            ALIGN_BOTTOM -> Gravity.CENTER_HORIZONTAL
            else -> valueIfNone
        }
    // Convert the bits from horizontalPart to a vertical Gravity
    fun toVerticalGravity(alignment: Int, valueIfNone: Int) =
        when (horizontalPart(alignment)) {
            // horizontalPart keeps every bit outside 0xF0, so 4 or any bit above 0xFF falls to
            // valueIfNone.
            ALIGN_ONE -> Gravity.TOP
            ALIGN_TWO -> Gravity.BOTTOM
            ALIGN_THREE -> Gravity.CENTER_VERTICAL
            else -> valueIfNone
        }
}
