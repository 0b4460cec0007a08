package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet

/**
 * media3's time bar with the video note page's three looks: [setBarStyle] 0 while playing (a thin
 * bar without the thumb), 1 while paused and 2 while scrubbing (the thumb shown).
 */
class DefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.media3.ui.DefaultTimeBar(context, attrs, defStyleAttr, attrs) {

    fun setBarStyle(style: Int) {
        if (style == 0) {
            hideScrubber(false)
        } else {
            showScrubber()
        }
    }
}
