package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.api.KlarnaTextStyleConfiguration

/**
 * A class to create and compose the text style configuration applied to payment options
 * messaging view.
 *
 * @property backgroundColor integer value of background color. For transparent background use
 * [Color.Transparent] or [Color.TRANSPARENT].
 * @property textStyle text style of all texts. See docs of [KlarnaTextStyleConfiguration].
 */
class KlarnaOSMStyleConfiguration(
    internal val backgroundColor: Int?,
    internal val textStyle: KlarnaTextStyleConfiguration?,
) {

    /**
     * Helper class to build the Klarna theme configuration for the view. For it's properties please
     * refer to the description in the [KlarnaOSMStyleConfiguration] constructor.
     */
    class Builder {

        /**
         * Both fields start as null, so an unset background or text style reaches the
         * configuration as null.
         */
        private var backgroundColor: Int? = null
        private var textStyle: KlarnaTextStyleConfiguration? = null

        /**
         * Sets the integer value of background color for theme. For transparent background use
         * [Color.Transparent] or [Color.TRANSPARENT].
         */
        fun setBackgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        /**
         * Sets the text style. See description for [KlarnaTextStyleConfiguration].
         */
        fun setTextStyle(textStyle: KlarnaTextStyleConfiguration): Builder {
            // Only the reference is stored, so every configuration built from this builder shares
            // the same text style instance.
            this.textStyle = textStyle
            return this
        }

        /**
         * Builds the actual theme configuration using the properties set.
         */
        fun build(): KlarnaOSMStyleConfiguration {
            // The builder keeps its values after this call, so repeated builds give configurations
            // with the same background and text style.
            return KlarnaOSMStyleConfiguration(backgroundColor, textStyle)
        }
    }
}
