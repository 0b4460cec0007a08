/*
 * Renders the express button into a caller-supplied LinearLayout by feeding style values to the
 * shared KlarnaButtonRenderer base. The background, text color and typefaces are recomputed on
 * each access from an ExpressButtonStyle built from the current theme, shape and container
 * context. Each label piece is built lazily once. Construction adds the single text view to the
 * container and sets up auto-sizing. render() then delegates to the base and reports success or
 * failure through analytics and the merchant's error handler.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import unnamed.R

internal class ExpressButtonRenderer(
    buttonLayout: LinearLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent) {

    internal var logoImage: AppCompatImageView? = null

    /**
     * The layout is held weakly, so this reads null once the layout is gone, and every style
     * getter then passes a null context.
     */
    override val containerView: LinearLayout? by WeakReferenceDelegate<LinearLayout>(buttonLayout)

    /**
     * A new style is built on each call, so theme or shape changes are picked up and nothing is
     * cached.
     */
    fun buildStyle(): ExpressButtonStyle =
        ExpressButtonStyle.fromThemeAndShape(
            containerView?.context,
            theme,
            shape
        )

    override val backgroundDrawable: Drawable?
        get() = buildStyle().getBackgroundDrawable(containerView?.context)

    override val textColor: Int?
        get() = buildStyle().getForegroundColor(containerView?.context)

    /**
     * The fill, stroke and icon colors and the icon drawable all return null, so the look comes
     * from the background drawable and the text color.
     */
    override val fillColor: Int?
        get() = null

    override val strokeColor: Int?
        get() = null

    override val iconColor: Int?
        get() = null

    override val iconDrawable: Drawable?
        get() = null

    /**
     * The icon is whatever logoImage holds, which stays null until something assigns it.
     */
    override val iconView: AppCompatImageView?
        get() = logoImage

    override val typeface: Typeface?
        get() = buildStyle().getHeadlineTypeface(containerView?.context)

    override val boldTypeface: Typeface?
        get() = buildStyle().getTextTypeface(containerView?.context)

    /**
     * KLARNA_PRODUCT joins the logo text and the express checkout text with one space between
     * them, while KLARNA shows only the logo text.
     */
    override val labelText: SpannableString
        get() = when (label) {
            KlarnaButtonLabel.KLARNA_PRODUCT -> {
                val compoundText = SpannableStringBuilder()
                    .append(klarnaLabelText)
                    .append(" ")
                    .append(expressCheckoutLabelText)
                SpannableString(compoundText)
            }
            KlarnaButtonLabel.KLARNA -> klarnaLabelText
        }

    /**
     * Created eagerly from the layout's context so it exists before init adds it to the container.
     */
    override val textView: AppCompatTextView =
        AppCompatTextView(buttonLayout.context).apply {
            id = R.id.keb_text_klarna_inapp_sdk
            maxLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            freezesText = true
            isClickable = false
        }

    /**
     * Because this is lazy, the typeface is read on first access, and the styled text is kept even
     * if the theme changes later.
     */
    private val klarnaLabelText: SpannableString by lazy {
        buildSpannableText(
            content = buttonLayout.context.getString(R.string.klarna_logo_klarna_inapp_sdk),
            typeface = typeface
        )
    }

    /**
     * Built once on first use with the bold typeface, like klarnaLabelText.
     */
    private val expressCheckoutLabelText: SpannableString by lazy {
        buildSpannableText(
            content = buttonLayout.resources.getString(R.string.express_checkout_klarna_inapp_sdk),
            typeface = boldTypeface
        )
    }

    /**
     * The success event is sent only if the base render completes. Any throwable from either step
     * goes to onFailure instead of the caller.
     */
    override fun render() {
        runCatching {
            super.render()
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.KEB_RENDER_SUCCESS)
            )
        }.onFailure { throwable ->
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to render Klarna Express Button.",
                true,
                analyticsManager?.sessionId
            )
            // The values are copied into locals so the null checks below also hold for the calls
            // that follow.
            val klarnaComponent = klarnaComponent
            val eventHandler = klarnaComponent?.eventHandler
            // The merchant callback and its event happen only when both the component and its
            // handler exist.
            if (klarnaComponent != null && eventHandler != null) {
                eventHandler.onError(klarnaComponent, error)
                // This event is sent through the parent component, while the other events go
                // through this renderer.
                parentComponent?.sendAnalyticsEvent(
                    createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(
                        MerchantCallbackCalledPayload.create(
                            KlarnaEventHandler::class.java,
                            "onError",
                            error.name
                        )
                    )
                )
            }
            // The error event is sent whether or not a handler was called, and it joins the fixed
            // message with the throwable's message.
            sendAnalyticsEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "${error.message} Error: ${throwable.message}"
                )
            )
        }
    }

    /**
     * This does nothing once the container is gone. Otherwise it sets centered horizontal layout,
     * minimum sizes and equal padding from dimension resources.
     */
    private fun applyLayout() {
        containerView?.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            minimumHeight =
                resources.getDimensionPixelSize(
                    R.dimen.keb_min_height_klarna_inapp_sdk
                )
            minimumWidth =
                resources.getDimensionPixelSize(
                    R.dimen.keb_min_width_klarna_inapp_sdk
                )
            val padding = resources.getDimensionPixelSize(R.dimen.keb_padding_klarna_inapp_sdk)
            setPadding(padding, padding, padding, padding)
            // The text view will persist between re-renders.
            if (indexOfChild(textView) == -1) {
                addView(
                    textView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Property initializers above run first, so textView already exists here.
     */
    init {
        // Text auto-sizes uniformly between 12sp and 16sp in 1sp steps, starting from the 16sp set
        // on the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
        applyLayout()
    }
}
