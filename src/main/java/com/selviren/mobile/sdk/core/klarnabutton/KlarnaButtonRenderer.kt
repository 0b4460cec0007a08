/*
 * Pushes a button's look onto Android views: subclasses supply the views, drawables, colors,
 * typefaces and label text, and render() applies background, label and icon in that order. Only
 * the text view is required; a null container, icon view or color is skipped, which leaves earlier
 * settings in place.
 */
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
     * Mutable; changes reach the views only on the next render() call.
     */
    var theme = buttonTheme
    var shape = buttonShape
    var label = buttonLabel

    abstract val containerView: ViewGroup?
    abstract val iconView: AppCompatImageView?
    abstract val textView: AppCompatTextView
    abstract val backgroundDrawable: Drawable?
    abstract val iconDrawable: Drawable?
    abstract val iconColor: Int?
    abstract val labelText: SpannableString
    abstract val fillColor: Int?
    abstract val strokeColor: Int?
    abstract val textColor: Int?
    abstract val typeface: Typeface?
    abstract val boldTypeface: Typeface?

    open fun render() {
        applyBackground()
        applyLabel()
        applyIcon()
    }

    private fun applyIcon() {
        // Local copy so the abstract getter is read once for both calls below.
        val iconView = iconView
        iconView?.setImageDrawable(iconDrawable)
        // A null color leaves any earlier filter on the icon.
        iconColor?.let { iconColor ->
            iconView?.setColorFilter(iconColor)
        }
    }

    private fun applyBackground() {
        // A null backgroundDrawable clears the background; a null container skips this step.
        containerView?.apply { background = backgroundDrawable }
    }

    private fun applyLabel() {
        textView.apply {
            text = labelText
            // A null textColor keeps the view's current color.
            textColor?.let {
                setTextColor(it)
            }
        }
    }

    fun buildSpannableText(
        content: String,
        typeface: Typeface?
    ): SpannableString {
        val spannable = SpannableString(content)
        // The span covers index 0 to length, and its exclusive bounds mean text added at either
        // end is not styled.
        spannable.setSpan(
            CustomTypefaceSpan(
                typeface
            ), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
