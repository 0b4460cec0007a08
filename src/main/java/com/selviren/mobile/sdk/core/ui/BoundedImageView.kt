/*
 * Lets the normal measuring run, then clamps the result to the view's min and max sizes.
 */
package com.selviren.mobile.sdk.core.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose measured size stays within its minimum and maximum width and height. */
internal class BoundedImageView(context: Context) : AppCompatImageView(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The upper bound is raised to the minimum if smaller, so coerceIn never sees an empty
        // range. For example, measured 500 with min 0 and max 200 gives 200.
        val width = measuredWidth.coerceIn(minimumWidth, maxOf(minimumWidth, maxWidth))
        val height = measuredHeight.coerceIn(minimumHeight, maxOf(minimumHeight, maxHeight))
        if (width != measuredWidth || height != measuredHeight) {
            // resolveSize keeps the clamped size within the parent's measure spec.
            setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec))
        }
    }
}
