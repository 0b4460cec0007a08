/*
 * Lets an animator drive a view's width through its layout params.
 */
package com.brimeto.android.ui.home

import android.util.Property
import android.view.View
import android.view.ViewGroup

/**
 * 属性动画使用的宽度属性
 */
class WidthProperty(type: Class<Int>) : Property<View, Int>(type, "width") {
    override fun get(tv: View?): Int {
        return tv?.width ?: 0
    }

    override fun set(tv: View?, value: Int?) {
        if (tv != null) {
            // Needs existing layout params; a null value becomes width 0.
            tv.layoutParams = (tv.layoutParams as ViewGroup.LayoutParams).apply {
                width = value ?: 0
            }
        }
    }
}
