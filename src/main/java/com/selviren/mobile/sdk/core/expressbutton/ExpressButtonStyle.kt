/*
 * Turns a button theme and shape into one of nine styles, each pairing a foreground color resource
 * with a background drawable resource, and loads those resources and two fonts from a Context.
 * Every resolver returns null when its Context is null, so callers must handle a missing drawable,
 * color or typeface. fromThemeAndShape picks the style first. The AUTO theme reads the Context's
 * dark mode setting and then takes the DARK or LIGHT path.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.orFalse
import com.selviren.mobile.sdk.core.util.platform.isDarkModeEnabled
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import unnamed.R
import androidx.core.content.res.ResourcesCompat

/**
 * Set of supported styles for the express button.
 */
internal enum class ExpressButtonStyle(
    @ColorRes private val foregroundColor: Int,
    @DrawableRes private val backgroundRes: Int
) {
    /**
     * The ROUNDED_RECT shape maps to the DEFAULT_* entries, and this entry also serves the KLARNA
     * theme, so DEFAULT here names both a shape and a theme.
     */
    DEFAULT_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_default_klarna_inapp_sdk
    ),
    /**
     * Light and KLARNA-theme entries of one shape share the dark foreground color and differ only
     * in their background drawable.
     */
    DEFAULT_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_light_klarna_inapp_sdk
    ),
    /**
     * Dark-theme entries pair the light foreground color with a dark background drawable.
     */
    DEFAULT_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_dark_klarna_inapp_sdk
    ),
    RECTANGLE_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_default_klarna_inapp_sdk
    ),
    RECTANGLE_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_light_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_dark_klarna_inapp_sdk
    ),
    PILL_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_default_klarna_inapp_sdk
    ),
    PILL_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_light_klarna_inapp_sdk
    ),
    PILL_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_dark_klarna_inapp_sdk
    );

    /**
     * Get the background [Drawable] from the [ExpressButtonStyle].
     *
     * @param context - a [Context] instance used to access the [Drawable].
     */
    fun getBackgroundDrawable(context: Context?) =
        context?.let { AppCompatResources.getDrawable(it, backgroundRes) }

    /**
     * Get the foreground color from the [ExpressButtonStyle].
     *
     * @param context - a [Context] instance used to access the color.
     */
    fun getForegroundColor(context: Context?): Int? =
        context?.resources?.getColor(foregroundColor)

    /**
     * Resolves the [Typeface] (font) for the headline.
     *
     * @param context - a [Context] instance used to access the [Typeface].
     */
    fun getHeadlineTypeface(context: Context?): Typeface? =
        context?.let { ResourcesCompat.getFont(it, R.font.headline_klarna_inapp_sdk) }

    /**
     * Resolves the [Typeface] (font) for all text not in headline.
     *
     * @param context - a [Context] instance used to access the [Typeface].
     */
    fun getTextTypeface(context: Context?): Typeface? =
        context?.let { ResourcesCompat.getFont(it, R.font.text_klarna_inapp_sdk) }

    companion object {
        /**
         * Covers every theme and shape pair. The Context is read only for AUTO, so it may be null
         * for the other themes without changing the result.
         */
        fun fromThemeAndShape(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): ExpressButtonStyle = when (theme) {
            KlarnaButtonTheme.KLARNA -> when (shape) {
                KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                KlarnaButtonShape.PILL -> PILL_DEFAULT
            }
            KlarnaButtonTheme.LIGHT -> when (shape) {
                KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                KlarnaButtonShape.PILL -> PILL_LIGHT
            }
            KlarnaButtonTheme.DARK -> when (shape) {
                KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                KlarnaButtonShape.PILL -> PILL_DARK
            }
            // AUTO resolves to DARK or LIGHT and recurses once. The nested call never receives
            // AUTO, so the recursion stops there. Example: AUTO with PILL on a device in dark mode
            // gives PILL_DARK.
            KlarnaButtonTheme.AUTO -> {
                // A null context makes the safe call yield null, and orFalse is then applied to
                // that null.
                val isDarkModeEnabled = context?.isDarkModeEnabled().orFalse()
                fromThemeAndShape(context, if (isDarkModeEnabled) KlarnaButtonTheme.DARK else KlarnaButtonTheme.LIGHT, shape)
            }
        }
    }
}
