package com.selviren.mobile.sdk.api

import android.graphics.Typeface

/**
 * A class to create and compose the text style configuration to be applied to payment options
 * messaging view.
 *
 * @property textColor integer value of text color. Optional.
 * @property textSize size of text. Optional.
 * @property textSizeUnit [TypedValue] complex unit value for creating dimension. E.g.
 * [TypedValue.COMPLEX_UNIT_PX] - pixels, [TypedValue.COMPLEX_UNIT_DIP] - DIP, etc.
 * @property textFont [Typeface] font to be applied to text.
 */
class KlarnaTextStyleConfiguration(
    internal val textColor: Int?,
    internal val textSize: Float?,
    internal val textSizeUnit: Int?,
    internal val textFont: Typeface?,
) {

    /**
     * Helper class to build the Klarna text style configuration of payments view. For it's
     * properties please refer to the description in the [KlarnaTextStyleConfiguration] constructor.
     */
    class Builder {

        /**
         * Every field starts as null, so build() with no setter called yields a configuration
         * whose values are all null.
         */
        private var color: Int? = null
        private var size: Float? = null
        private var unit: Int? = null
        private var font: Typeface? = null

        /**
         * Sets the integer value of color for theme.
         */
        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        /**
         * Sets the size of text for theme. The unit is left unchanged.
         */
        fun setSize(size: Float): Builder {
            // Only the size changes: the unit keeps whatever setSizeWithUnit stored last, or stays
            // null if it was never called.
            this.size = size
            return this
        }

        /**
         * Sets the size of text for theme along with the unit type.
         */
        fun setSizeWithUnit(unit: Int, size: Float): Builder {
            // Size and unit are stored together, so a later setSize overrides the size but keeps
            // this unit.
            this.size = size
            this.unit = unit
            return this
        }

        /**
         * Sets the [Typeface] font for text.
         */
        fun setFont(font: Typeface): Builder {
            this.font = font
            return this
        }

        /**
         * Builds the actual text style configuration using the properties set.
         */
        fun build(): KlarnaTextStyleConfiguration {
            // The builder is not reset, so calling build() again returns a new configuration with
            // the same current values.
            return KlarnaTextStyleConfiguration(color, size, unit, font)
        }
    }
}
