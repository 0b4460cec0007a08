package com.selviren.mobile.sdk.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue

/** Draws its text in [typeface] (a null typeface leaves the text's own), at its own size once set. */
internal class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    private var textSizePx: Float? = null

    fun setTextSize(context: Context, unit: Int, size: Float) {
        textSizePx = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
    }

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        textSizePx?.let { paint.textSize = it }
    }
}
