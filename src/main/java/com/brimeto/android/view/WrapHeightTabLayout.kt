/*
 * TabLayout that, when its height is not fixed, measures its single child without constraints and
 * then measures itself at exactly that height plus vertical padding. An exact height, or any child
 * count other than one, gets TabLayout's normal measuring.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

class WrapHeightTabLayout : TabLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecTmp = heightMeasureSpec
        // Without an exact height, wrap to the height of the single tab strip child
        if (MeasureSpec.getMode(heightMeasureSpecTmp) != MeasureSpec.EXACTLY && childCount == 1) {
            val child = getChildAt(0)
            // Unspecified specs in both directions let the child report its natural height.
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            heightMeasureSpecTmp = MeasureSpec.makeMeasureSpec(
                child.measuredHeight + paddingTop + paddingBottom,
                MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpecTmp)
    }

}
