package com.selviren.mobile.sdk.core.klarnabutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal abstract class KlarnaButtonRenderer(
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
    /**
     * These are mutable, but nothing here re-renders on change. Call render() afterwards.
     */
    var theme = buttonTheme
    var shape = buttonShape
    var label = buttonLabel

    abstract fun getContainerView(): ViewGroup?
    abstract fun getIconView(): AppCompatImageView?
    abstract fun getTextView(): AppCompatTextView
    abstract fun getBackgroundDrawable(): Drawable?
    abstract fun getIconDrawable(): Drawable?
    abstract fun getIconColor(): Int?
    abstract fun getLabelText(): SpannableString
    abstract fun getFillColor(): Int?
    abstract fun getStrokeColor(): Int?
    abstract fun getTextColor(): Int?
    abstract fun getTypeface(): Typeface?
    abstract fun getBoldTypeface(): Typeface?

    open fun render() {
        applyBackground()
        applyLabel()
        applyIcon()
    }

    private fun applyIcon() {
        val iconView = getIconView()
        // A null drawable clears any icon shown before.
        iconView?.setImageDrawable(getIconDrawable())
        // A null color skips this call, so a filter set by an earlier render stays in place.
        getIconColor()?.let { iconColor ->
            iconView?.setColorFilter(iconColor)
        }
    }

    private fun applyBackground() {
        // A null drawable clears the previous background.
        getContainerView()?.apply { background = getBackgroundDrawable() }
    }

    private fun applyLabel() {
        getTextView().apply {
            text = getLabelText()
            // A null color leaves the earlier text color as it was.
            getTextColor()?.let {
                setTextColor(it)
            }
        }
    }

    fun buildSpannableText(
        content: String,
        typeface: Typeface?
    ): SpannableString {
        val spannable = SpannableString(content)
        // The span covers the whole content, for example 0..3 for "Pay". With EXCLUSIVE_EXCLUSIVE,
        // text added later at either edge is not styled.
        spannable.setSpan(
            CustomTypefaceSpan(
                typeface
            ), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
