/*
 * Shows the sign-in button as a ConstraintLayout whose look is kept by SignInButtonRenderer. The
 * theme, shape and label are stored only in the renderer, and each setter writes its value there
 * and redraws at once.
 */
package com.selviren.mobile.sdk.api.signin

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.signin.SignInButtonRenderer

/** The sign-in button: drawn by [SignInButtonRenderer] in its theme, shape and label. */
class KlarnaSignInButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Starts with the KLARNA theme, ROUNDED_RECT shape and KLARNA label, so the first render has
     * values before any setter runs.
     */
    private val renderer = SignInButtonRenderer(
        this, KlarnaButtonTheme.KLARNA, KlarnaButtonShape.ROUNDED_RECT, KlarnaButtonLabel.KLARNA, null
    )

    var locale: String? = null

    var buttonTheme: KlarnaButtonTheme
        get() = renderer.theme
        set(value) {
            // The value is stored before render runs, so the redraw uses the new theme; the shape
            // and label setters below keep the same order.
            renderer.theme = value
            renderer.render()
        }

    var buttonShape: KlarnaButtonShape
        get() = renderer.shape
        set(value) {
            renderer.shape = value
            renderer.render()
        }

    var buttonLabel: KlarnaButtonLabel
        get() = renderer.label
        set(value) {
            renderer.label = value
            renderer.render()
        }

    init {
        // Draws once at construction, so the defaults show even if no setter is ever called.
        renderer.render()
    }
}
