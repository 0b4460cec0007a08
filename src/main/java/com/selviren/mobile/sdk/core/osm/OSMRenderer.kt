/*
 * Builds and updates a horizontal row holding a badge image and one styled text view inside the
 * given OSM view, using the controller's placement config. Construction creates both child views
 * and adds them to rootLayout. renderPlacement then attaches rootLayout to the parent view and
 * sets the background, badge and text, or detaches rootLayout when the controller, config or
 * content is missing. The text joins the main text, clickable action labels and legal text. Each
 * style value comes from the controller's styleConfiguration first and otherwise from the OSMStyle
 * picked by the client theme.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView

import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigContent
import com.selviren.mobile.sdk.core.log.logError as logErrorMessage
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import unnamed.R

/** Responsible for actually displaying the placements. */
internal class OSMRenderer(
    osmView: KlarnaOSMView,
    osmController: OSMController?,
    parentComponent: SdkComponent?
) : SdkComponent {

    /**
     * These three references are held through WeakReferenceDelegate and typed nullable, so every
     * use below checks for null before acting.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
    private val osmController: OSMController? by WeakReferenceDelegate(osmController)
    private val parentView: KlarnaOSMView? by WeakReferenceDelegate(osmView)
    /**
     * Created with the OSM view's context while the properties are initialized, before the init
     * block runs, so the context getter below is usable in setupViews.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val rootLayout: LinearLayout = LinearLayout(osmView.context)

    /**
     * Assigned in setupViews during init, so it is initialized for every later call on a
     * constructed instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var badgeImageView: AppCompatImageView
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var mainTextView: TextView

    override val context: Context
        get() = rootLayout.context

    /**
     * The order matters. addChildViews reads the lateinit views that setupViews assigns, and
     * reversing the calls would throw UninitializedPropertyAccessException.
     */
    init {
        setupViews()
        addChildViews()
    }

    private fun setupViews() {
        with(rootLayout) {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        badgeImageView = AppCompatImageView(context).apply {
            id = R.id.osm_badge_image_klarna_inapp_sdk
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Sets a floor on the badge's height, so it keeps that dimension even when the scaled
            // image is shorter.
            minimumHeight = this@OSMRenderer.context.resources.getDimensionPixelSize(R.dimen.osm_badge_min_height_klarna_inapp_sdk)
        }
        mainTextView = TextView(context).apply {
            id = R.id.osm_main_text_klarna_inapp_sdk
        }
    }

    private fun addChildViews() {
        // The indexOfChild check means repeated calls add each view at most once, since addView on
        // a view that already has a parent throws.
        if (rootLayout.indexOfChild(badgeImageView) == -1) {
            val badgeLayoutParams: LayoutParams = LayoutParams(
                rootLayout.context.resources.getDimensionPixelSize(
                    R.dimen.osm_badge_width_klarna_inapp_sdk
                ),
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The end margin puts the padding dimension between the badge and the text.
                marginEnd = rootLayout.context.resources.getDimensionPixelSize(
                    R.dimen.osm_padding_klarna_inapp_sdk
                )
            }
            rootLayout.addView(badgeImageView, badgeLayoutParams)
        }
        if (rootLayout.indexOfChild(mainTextView) == -1) {
            // Under MATCH_PARENT in this horizontal layout, the text takes the width left after
            // the badge.
            val mainTextLayoutParams: LayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            rootLayout.addView(mainTextView, mainTextLayoutParams)
        }
    }

    private fun updateBackgroundColor() {
        val backgroundColor = getBackgroundColor()
        rootLayout.setBackgroundColor(backgroundColor)
    }

    private fun updateBadgeVisibility(content: PlacementConfigContent) {
        // Only whether klarnaBadge is non-null matters; its contents are not read. GONE also drops
        // the badge's width and margin from the row.
        if (content.klarnaBadge != null) {
            badgeImageView.visibility = View.VISIBLE
            badgeImageView.setImageResource(R.drawable.badge_klarna_inapp_sdk)
        } else {
            badgeImageView.visibility = View.GONE
        }
    }

    /**
     * Appends the non-blank textMain, then "Klarna." in the headline typeface when klarnaLogo is
     * present. For example, "Pay later" with a logo gives "Pay later Klarna.", and a blank
     * textMain with a logo gives "Klarna." with no leading space.
     */
    internal fun buildMainText(content: PlacementConfigContent): CharSequence {
        val finalText = SpannableStringBuilder()
        val textMainValue = content.textMain?.value
        if (!textMainValue.isNullOrBlank()) {
            val textMain = SpannableString(textMainValue)
            finalText.append(textMain)
        }
        if (content.klarnaLogo != null) {
            val klarnaLogo = SpannableString("Klarna.")
            val headlineTypeface = getStyle().getHeadlineTypeface(context)
            val boldStyleSpan = CustomTypefaceSpan(headlineTypeface).apply {
                // The logo span uses the same size and unit as the text view, so only its typeface
                // differs from the surrounding text.
                setTextSize(context, getTextSizeUnit(), getTextSize())
            }
            klarnaLogo.setSpan(boldStyleSpan, 0, klarnaLogo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (finalText.isNotEmpty()) {
                finalText.append(" ")
            }
            finalText.append(klarnaLogo)
        }

        return finalText
    }

    /**
     * Each action is included only if it is non-null and both its label and url are non-blank.
     * With both present the result is, for example, "Learn more Prequalify", joined by one space.
     */
    internal fun buildActionText(content: PlacementConfigContent): CharSequence {
        val finalText = SpannableStringBuilder()
        val actionLearnMore = content.actionLearnMore
        if (actionLearnMore != null && !actionLearnMore.label.isNullOrBlank() && !actionLearnMore.url.isNullOrBlank()) {
            val text = createClickableLabel(actionLearnMore.label, actionLearnMore.url)
            finalText.append(text)
        }
        val actionPrequalify = content.actionPrequalify
        if (actionPrequalify != null && !actionPrequalify.label.isNullOrBlank() && !actionPrequalify.url.isNullOrBlank()) {
            val text = createClickableLabel(actionPrequalify.label, actionPrequalify.url)
            if (finalText.isNotEmpty()) {
                finalText.append(" ")
            }
            finalText.append(text)
        }
        return finalText
    }

    /**
     * Returns the non-blank legal text unstyled, or an empty builder otherwise.
     */
    internal fun buildLegalText(content: PlacementConfigContent): CharSequence {
        val finalText = SpannableStringBuilder()
        val textLegalValue = content.textLegal?.value
        if (!textLegalValue.isNullOrBlank()) {
            finalText.append(textLegalValue)
        }
        return finalText
    }

    /**
     * The typeface is read once, when the label is built. A style change therefore shows on a
     * label only after the next render rebuilds it.
     */
    private fun createClickableLabel(label: String?, url: String?): SpannableString {
        val text = SpannableString(label)
        val textTypeface = getTypeface()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openUrl(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call applies the default link drawing (link color and underline)
                // before the typeface is overridden.
                super.updateDrawState(ds)

                ds.typeface = textTypeface
            }
        }
        text.setSpan(clickableSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /**
     * A null url and a null controller are both logged and reported under the same event name,
     * with different messages.
     */
    private fun openUrl(url: String?) {
        if (url != null) {
            val osmController = this.osmController
            if (osmController != null) {
                osmController.openUrl(url)
            } else {
                logError("OSMController can not be null")
                sendAnalyticsEvent(createErrorEvent("osmFailedToOpenUrl", "OSM tried to open a url but the OSMController was null."))
            }
        } else {
            logError("placement parameters can not be null")
            sendAnalyticsEvent(createErrorEvent("osmFailedToOpenUrl", "OSM tried to open a url which was null."))
        }
    }

    private fun logError(message: String) {
        logErrorMessage(message)
    }

    private fun applyTextStyle(textView: TextView) {
        // Links share the plain text color, so clickable labels differ from other text only by the
        // default link underline.
        val linkColor = getTextColor()

        textView.typeface = getTypeface()
        textView.setTextColor(linkColor)
        textView.setTextSize(getTextSizeUnit(), getTextSize())
        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

        // LinkMovementMethod is what routes touches to the ClickableSpans. Without it the action
        // labels would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(linkColor)
    }

    /**
     * Action text is appended only when the main text is non-empty, and legal text only when the
     * combined text is non-empty. For example, main "Pay later Klarna.", action "Learn more" and
     * legal "Terms apply" give "Pay later Klarna. Learn more" followed by a newline and "Terms
     * apply".
     */
    private fun updateMainText(content: PlacementConfigContent) {
        val finalText = SpannableStringBuilder()
        val mainText = buildMainText(content)
        finalText.append(mainText)

        val actionText = buildActionText(content)

        val isMainTextPresent = finalText.isNotEmpty()
        val isActionTextPresent = actionText.isNotEmpty()
        if (isMainTextPresent && isActionTextPresent) {
            finalText.append(" ").append(actionText)
        }
        val legalText = buildLegalText(content)

        val isFinalTextPresent = finalText.isNotEmpty()
        val isLegalTextPresent = legalText.isNotEmpty()
        if (isFinalTextPresent && isLegalTextPresent) {
            finalText.append("\n").append(legalText)
        }
        // Style is reapplied on every render, so changes to styleConfiguration or theme show up on
        // the next renderPlacement.
        applyTextStyle(mainTextView)
        mainTextView.text = finalText

        mainTextView.hideIfEmpty()
    }

    private fun removeFromParent() {
        parentView?.removeView(rootLayout)
    }

    /**
     * Renders only when controller, placementConfig and content are all present. Otherwise it
     * removes the row from the parent view.
     */
    fun renderPlacement() {
        val osmController = this.osmController
        val placementConfig = osmController?.placementConfig
        val placementContent = placementConfig?.content

        if (osmController != null && placementConfig != null && placementContent != null) {
            // This check avoids a second addView on repeated renders once rootLayout is already a
            // child of parentView.
            if (rootLayout.parent != parentView) {
                parentView?.addView(
                    rootLayout,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            updateBackgroundColor()
            updateBadgeVisibility(placementContent)
            updateMainText(placementContent)
        } else {
            removeFromParent()
        }
    }

    /**
     * An empty text collapses the text view with GONE, so it takes no space in the row.
     */
    private fun TextView.hideIfEmpty() {
        when (text.isEmpty()) {
            true -> visibility = View.GONE
            else -> visibility = View.VISIBLE
        }
    }

    /**
     * Each getter in this group prefers the controller's styleConfiguration value. When the
     * controller is gone or the value is null, it falls back to the OSMStyle or a fixed default.
     */
    private fun getBackgroundColor(): Int {
        val backgroundColor = osmController?.styleConfiguration?.backgroundColor
        return backgroundColor ?: getStyle().getBackgroundColor(context)
    }

    private fun getTextColor(): Int {
        val textColor = osmController?.styleConfiguration?.textStyle?.textColor
        return textColor ?: getStyle().getForegroundColor(context)
    }

    private fun getTextSize(): Float {
        val textSize = osmController?.styleConfiguration?.textStyle?.textSize
        // With no configured size this is 14.0f, and the unit getter falls back to
        // COMPLEX_UNIT_SP, giving 14sp.
        return textSize ?: defaultTextSize
    }

    private fun getTextSizeUnit(): Int {
        val textSizeUnit = osmController?.styleConfiguration?.textStyle?.textSizeUnit
        return textSizeUnit ?: TypedValue.COMPLEX_UNIT_SP
    }

    private fun getTypeface(): Typeface? {
        val textTypeface = osmController?.styleConfiguration?.textStyle?.textFont
        return textTypeface ?: getStyle().getTextTypeface(context)
    }

    /**
     * The style is resolved again on each call, so AUTOMATIC reflects the dark-mode state at that
     * moment.
     */
    private fun getStyle(): OSMStyle {
        val theme = osmController?.clientParams?.theme
        return OSMStyle.forTheme(context, theme)
    }

    companion object {
        private const val defaultTextSize = 14.0f
    }
}
