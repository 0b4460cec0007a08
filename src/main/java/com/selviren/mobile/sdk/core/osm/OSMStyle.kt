/*
 * Maps a client theme to one of two styles, each pairing foreground and background color
 * resources, and supplies the fonts used for rendering. LIGHT and DARK use the same two color
 * resources with the roles swapped. forTheme resolves AUTOMATIC through the device dark-mode check
 * and maps a null theme to LIGHT.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.util.orFalse
import com.selviren.mobile.sdk.core.util.platform.isDarkModeEnabled

import unnamed.R

internal enum class OSMStyle(
    @ColorRes private val foregroundColorRes: Int,
    @ColorRes private val backgroundColorRes: Int) {

    LIGHT(R.color.osm_dark_color_klarna_inapp_sdk, R.color.osm_light_color_klarna_inapp_sdk),
    DARK(R.color.osm_light_color_klarna_inapp_sdk, R.color.osm_dark_color_klarna_inapp_sdk);

    fun getForegroundColor(context: Context): Int {
        return context.resources.getColor(foregroundColorRes)
    }

    fun getBackgroundColor(context: Context): Int {
        return context.resources.getColor(backgroundColorRes)
    }

    /**
     * The headline and text fonts are the same resources for both entries; only the colors depend
     * on the style.
     */
    fun getHeadlineTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.headline_klarna_inapp_sdk)
    }

    fun getTextTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.text_klarna_inapp_sdk)
    }

    companion object {

        fun forTheme(
            context: Context,
            theme: KlarnaTheme?,
        ): OSMStyle {
            return when (theme) {
                KlarnaTheme.LIGHT -> LIGHT
                KlarnaTheme.DARK -> DARK
                // Falls back to LIGHT unless isDarkModeEnabled(...).orFalse() is true.
                KlarnaTheme.AUTOMATIC -> if (context.isDarkModeEnabled().orFalse()) DARK else LIGHT
                // A missing theme resolves to LIGHT, the same result as an explicit light theme.
                null -> LIGHT
            }
        }
    }
}
