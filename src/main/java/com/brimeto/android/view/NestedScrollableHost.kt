package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds a horizontally scrolling list inside the search result page's vertical scroll. */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
