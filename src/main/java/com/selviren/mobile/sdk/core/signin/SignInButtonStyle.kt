/*
 * Wraps an ExpressButtonStyle built for the theme and shape. Each getter reads through it on
 * demand, so nothing is cached. Pressed colours are the normal foreground colour with reduced
 * alpha.
 */
package com.selviren.mobile.sdk.core.signin

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonStyle
import unnamed.R

/**
 * The sign-in button's look for a theme and shape: the backgrounds, colours and fonts of the
 * Klarna buttons, with the logo, text and loading bar in the foreground colour; pressed, they fade.
 */
internal class SignInButtonStyle private constructor(private val context: Context?, private val buttonStyle: ExpressButtonStyle) {

    /**
     * Resolved with the context given at construction, unlike the getters that take a context
     * argument.
     */
    val typeface: Typeface?
        get() = buttonStyle.getTextTypeface(context)

    val boldTypeface: Typeface?
        get() = buttonStyle.getHeadlineTypeface(context)

    fun getBackground(context: Context?): Drawable? = buttonStyle.getBackgroundDrawable(context)

    /**
     * Null without a context. The logo is tinted separately through getLogoColor.
     */
    fun getLogo(context: Context?): Drawable? =
        context?.let { AppCompatResources.getDrawable(it, R.drawable.sign_in_logo_image_klarna_inapp_sdk) }

    fun getLogoColor(context: Context?): Int? = buttonStyle.getForegroundColor(context)

    /**
     * Keeps the RGB and replaces the alpha: 0xFF000000 becomes 0x99000000.
     */
    fun getLogoPressedColor(context: Context?): Int? = getLogoColor(context)?.let { ColorUtils.setAlphaComponent(it, PRESSED_ALPHA) }

    fun getTextColor(context: Context?): Int? = buttonStyle.getForegroundColor(context)

    fun getTextPressedColor(context: Context?): Int? = getTextColor(context)?.let { ColorUtils.setAlphaComponent(it, PRESSED_ALPHA) }

    fun getLoadingColor(context: Context?): Int? = buttonStyle.getForegroundColor(context)

    companion object {
        // 0x99 is 153 of 255, about 60% opaque.
        private const val PRESSED_ALPHA = 0x99

        // The only way to build a style, since the constructor is private.
        fun fromValues(context: Context?, theme: KlarnaButtonTheme, shape: KlarnaButtonShape) =
            SignInButtonStyle(context, ExpressButtonStyle.fromThemeAndShape(context, theme, shape))
    }
}
