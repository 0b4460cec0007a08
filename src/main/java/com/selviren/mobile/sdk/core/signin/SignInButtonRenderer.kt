package com.selviren.mobile.sdk.core.signin

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.widget.TextViewCompat
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import unnamed.R
import androidx.annotation.VisibleForTesting
import unnamed.ValueObserver

/**
 * A class specialized to execute the rendering required for the sign-in button.
 *
 * It also allows rendering of the Text, logo, and text color, and background color considering
 * styling preferences such as the use of [KlarnaButtonTheme] and [KlarnaButtonShape].
 */
internal class SignInButtonRenderer(
    buttonView: ConstraintLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?,
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent), ValueObserver<SignInControllerState> {

    /**
     * Held weakly, so every getter that reads the context gets null once the view has been
     * collected.
     */
    private val buttonView: ConstraintLayout? by WeakReferenceDelegate(buttonView)

    override val containerView: ConstraintLayout?
        get() = buttonView

    /**
     * The TextView displaying the button text.
     */
    override val textView: AppCompatTextView = AppCompatTextView(buttonView.context).apply {
        // Fixed ids are needed because the Group and the ConstraintSet calls below refer to these
        // views by id.
        id = R.id.sign_in_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Starts at 16sp, which matches the top of the 12–16sp auto-size range set below, so one
        // line can shrink in 1sp steps instead of wrapping.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Keeps the displayed text across view state save and restore.
        setFreezesText(true)
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
    }

    /**
     * The ImageView displaying the button logo.
     */
    val logoView: AppCompatImageView = BoundedImageView(buttonView.context!!).apply {
        id = R.id.sign_in_logo_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // Keeps the logo's aspect ratio while the min and max dimensions bound its size.
        adjustViewBounds = true
        minimumWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_width_klarna_inapp_sdk)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_height_klarna_inapp_sdk)
        maxWidth = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_width_klarna_inapp_sdk)
        maxHeight = resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_height_klarna_inapp_sdk)
    }

    /**
     * The ProgressBar to show during loading.
     */
    val loadingBar: ProgressBar = ProgressBar(buttonView.context).apply {
        id = R.id.sign_in_loading_klarna_inapp_sdk
        isClickable = false
        isIndeterminate = true
        // Starts hidden, so isLoading() is false until a loading state arrives.
        visibility = View.INVISIBLE
    }

    /**
     * The Group containing the logo and text views so that we can show/hide them easily.
     */
    val group: Group = Group(buttonView.context).apply {
        // Gets a generated id because this view has no resource id.
        id = View.generateViewId()
        // Reads the ids assigned above, so this property must stay declared after textView and
        // logoView.
        referencedIds = intArrayOf(textView.id, logoView.id)
    }

    /**
     * The button text; changing it rebuilds the styled label.
     */
    var text: String = buttonView.resources.getString(R.string.sign_in_text_default_klarna_inapp_sdk)
        set(value) {
            // Rebuilds the spannable only on a real change, so setting the same text again does no
            // work.
            if (field != value) {
                field = value
                spannableText = buildSpannableText(value, boldTypeface)
            }
        }
    /**
     * Must come after text; it reads boldTypeface through the weakly held view declared above.
     */
    private var spannableText: SpannableString = buildSpannableText(text, boldTypeface)

    /**
     * Padding to be applied in the button view.
     */
    private val padding = buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_padding_klarna_inapp_sdk)

    /**
     * Must stay below padding and the views; an earlier init would run setupLayout with padding
     * still 0 and the views unset.
     */
    init {
        setupLayout()
    }

    /**
     * Fetch the corresponding SignInButtonStyle based on current button params (Theme, Shape, Context)
     */
    private val style: SignInButtonStyle
        get() = SignInButtonStyle.fromValues(containerView?.context, theme, shape)

    /**
     * Color used to tint the loading bar.
     */
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val loadingColor: Int?
        get() = style.getLoadingColor(containerView?.context)

    override val backgroundDrawable: Drawable?
        get() = style.getBackground(containerView?.context)

    override val iconDrawable: Drawable?
        get() = style.getLogo(containerView?.context)

    override val iconColor: Int?
        get() = style.getLogoColor(containerView?.context)

    val logoPressedColor: Int?
        get() = style.getLogoPressedColor(containerView?.context)

    override val typeface: Typeface?
        get() = style.typeface

    override val textColor: Int?
        get() = style.getTextColor(containerView?.context)

    val textPressedColor: Int?
        get() = style.getTextPressedColor(containerView?.context)

    override val boldTypeface: Typeface?
        get() = style.boldTypeface

    override val iconView: AppCompatImageView
        get() = logoView

    /** The style's background drawable carries fill and stroke, so neither is set apart. */
    override val fillColor: Int?
        get() = null

    override val strokeColor: Int?
        get() = null

    /**
     * Callback method invoked when the sign in state is changed.
     */
    override fun onChanged(state: SignInControllerState) {
        if (state != null) {
            // Switches only when the shown view differs from the state, so a repeated state does
            // nothing; a null state is ignored.
            if (isLoadingState(state) && !isLoading()) {
                showLoading()
            } else if (!isLoadingState(state) && isLoading()) {
                showGroup()
            }
        }
    }

    /**
     * Renders the button and tints the loading bar; a failure is reported as a sign-in error and logged.
     */
    override fun render() {
        // Any Throwable from rendering is caught, so a render failure reaches the event handler
        // and the log instead of the caller.
        try {
            super.render()
            applyLoadingTint()
        } catch (throwable: Throwable) {
            val error = KlarnaSignInError(
                "KlarnaSignInErrorRenderButtonFailed",
                "Failed to render Klarna Sign-in Button.",
                true,
                analyticsManager?.sessionId
            )
            klarnaComponent?.let { component ->
                component.eventHandler?.onError(component, error)
            }
            sendAnalyticsEvent(
                createErrorEvent(
                    "signInRenderButtonExceptionError",
                    "Failed to render Klarna Sign-in Button. Error: Caught exception with message: ${throwable.message}"
                )
            )
        }
    }

    /**
     * Method to apply tint to the loading bar.
     */
    fun applyLoadingTint() {
        // A null color leaves the current tint in place.
        loadingColor?.let { color ->
            loadingBar.indeterminateTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Whether the given state is a loading state.
     */
    private fun isLoadingState(state: SignInControllerState): Boolean {
        return when (state) {
            is SignInControllerState.Idle -> {
                false
            }
            is SignInControllerState.Auth -> {
                true
            }
            is SignInControllerState.TokenExchange -> {
                true
            }
        }
    }

    /**
     * Whether the loading bar is currently shown.
     */
    private fun isLoading(): Boolean {
        // Loading is read from the bar's visibility, so showLoading and showGroup must keep the
        // bar and group opposite.
        return loadingBar.visibility == View.VISIBLE
    }

    /**
     * Retrieves the SpannableString to show as the text.
     */
    override val labelText: SpannableString
        get() = when (label) {
            // Both labels use the same text.
            KlarnaButtonLabel.KLARNA_PRODUCT -> spannableText
            KlarnaButtonLabel.KLARNA -> spannableText
        }

    /**
     * A layout helper function to abstract all the layout and constraint arrangements.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupLayout() {
        buttonView?.let { buttonView ->
            buttonView.outlineProvider = ViewOutlineProvider.BACKGROUND
            buttonView.setPadding(padding, padding, padding, padding)

            // Each view is added only when absent, so running this again never adds a view twice.
            if (buttonView.indexOfChild(logoView) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintSet.WRAP_CONTENT,
                    ConstraintSet.WRAP_CONTENT
                )
                buttonView.addView(logoView, layoutParams)
            }

            if (buttonView.indexOfChild(loadingBar) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_loading_width_klarna_inapp_sdk),
                    buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_loading_height_klarna_inapp_sdk)
                )
                buttonView.addView(loadingBar, layoutParams)
            }

            if (buttonView.indexOfChild(textView) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintSet.MATCH_CONSTRAINT
                )
                buttonView.addView(textView, layoutParams)
            }

            // Added after the views whose ids it references.
            if (buttonView.indexOfChild(group) == -1) {
                buttonView.addView(group)
            }

            arrangeViewsCenterAligned()

            // Pressed colors go on at touch down and come back off on up or cancel; a null color
            // leaves the current one.
            buttonView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        textPressedColor?.let { pressedTextColor ->
                            textView.setTextColor(pressedTextColor)
                        }
                        logoPressedColor?.let { pressedLogoColor ->
                            logoView.setColorFilter(pressedLogoColor)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        textColor?.let { color ->
                            textView.setTextColor(color)
                        }
                        iconColor?.let { color ->
                            logoView.setColorFilter(color)
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so normal click handling still
                // runs.
                false
            }
        }
    }

    /**
     * A layout helper function to arrange the views to fit for left aligned buttons.
     */
    private fun arrangeViewsLeftAligned() {
        buttonView?.let { buttonView ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(buttonView)

            // Logo constraints
            constraintSet.connect(logoView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(logoView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Text constraints
            constraintSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Loading ProgressBar constraints
            constraintSet.connect(loadingBar.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(loadingBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(loadingBar.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(loadingBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(buttonView)

            // Runs only when the size changes; padding both sides by logo width + padding keeps
            // the text centred clear of the logo.
            buttonView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    // Update sizes
                    loadingBar.layoutParams = (loadingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = logoView.width
                        height = logoView.height
                    }
                    textView.setPadding(logoView.width + padding, 0, logoView.width + padding, 0)
                }
            }
        }
    }

    /**
     * A layout helper function to arrange the views to fit for center aligned buttons.
     */
    private fun arrangeViewsCenterAligned() {
        containerView?.let { containerView ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(containerView)

            // Logo constraints
            constraintSet.connect(logoView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(logoView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(logoView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Text constraints
            constraintSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(textView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Loading ProgressBar constraints
            constraintSet.connect(loadingBar.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(loadingBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(loadingBar.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(loadingBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.applyTo(containerView)

            // Adds a new listener on each call; it acts only when the width or height changes.
            containerView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    // Update sizes
                    loadingBar.layoutParams = (loadingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = logoView.width
                        height = logoView.height
                    }
                    // Example: logo 24px and padding 8px give a 32px left inset for the text.
                    textView.setPadding(logoView.width + padding, 0, 0, 0)
                    // A right margin of text width + padding moves the centred logo left of the
                    // text; with text 100px and padding 8px the margin is 108px.
                    logoView.layoutParams = (logoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        rightMargin = textView.measureTextWidth() + padding
                    }
                }
            }

            TextViewCompat.setCompoundDrawablesRelative(
                textView,
                logoView.drawable,
                null,
                null,
                null
            )
        }
    }

    /**
     * Calculates the suggested height of the button considering all factors that affect its size.
     */
    fun computeHeight(): Int {
        // Example: padding 8, text height 15 and logo min height 20 give 8 + 20 + 8 = 36.
        return padding +
            maxOf(textView.measureTextHeight(), logoView.minimumHeight) +
            padding
    }

    /**
     * Measures the width of a TextView with a given size.
     */
    private fun TextView.measureTextWidthWithSize(text: String, textSize: Float): Int {
        // Uses a copy so changing the text size does not alter the TextView's own paint.
        val textPaint = Paint(this.paint)
        textPaint.textSize = textSize

        return textPaint.measureText(text).toInt()
    }

    /**
     * Measures the width of a TextView with its current size.
     */
    private fun TextView.measureTextWidth(): Int {
        return measureTextWidthWithSize(labelText.toString(), textSize)
    }

    /**
     * Measures the height of a TextView with a given size.
     */
    private fun TextView.measureTextHeightWithSize(text: String, textSize: Float): Int {
        val textPaint = Paint(this.paint)
        textPaint.textSize = textSize
        val textBounds = Rect()
        // Gives the tight glyph bounds of this text, which can be smaller than the font's line
        // height.
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        return textBounds.height()
    }

    /**
     * Measures the height of the label text at the TextView's maximum text size.
     */
    private fun TextView.measureTextHeight(): Int {
        // Measures at the largest auto-size value, so the height fits the text before it is
        // shrunk.
        return measureTextHeightWithSize(labelText.toString(), TextViewCompat.getAutoSizeMaxTextSize(this).toFloat())
    }

    /**
     * Measures the width of the button's label text at the TextView's maximum text size.
     */
    private fun TextView.measureLabelWidth(): Int {
        return measureTextWidthWithSize(labelText.toString(), TextViewCompat.getAutoSizeMaxTextSize(this).toFloat())
    }

    /**
     * Calculates the suggested width of the button considering all factors that affect its size.
     */
    fun computeWidth(): Int {
        // Measured at the largest auto-size value; logoView.width is 0 before the first layout.
        val textWidth = textView.measureLabelWidth()

        // Example: padding 8, logo 24 and text 100 give 8 + 24 + 8 + 100 + 8 = 148.
        return padding +
            logoView.width +
            padding +
            textWidth +
            padding
    }

    /**
     * Method to show the loading bar instead of the logo and text.
     */
    fun showLoading() {
        // INVISIBLE rather than GONE keeps the group's space, so the button does not resize while
        // loading.
        group.visibility = View.INVISIBLE
        loadingBar.visibility = View.VISIBLE
    }

    /**
     * Method to show the logo and text instead of the loading bar.
     */
    private fun showGroup() {
        group.visibility = View.VISIBLE
        loadingBar.visibility = View.INVISIBLE
    }
}
