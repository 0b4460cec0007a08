/*
 * Waits for a view to attach, then moves the tip layout so its bottom edge sits just above that
 * view's top in the window.
 */
package com.fd.mod.account.view

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DensityUtils2

internal class AnchorLayoutListener(
    private val anchorView2: View,
    private val anchorView: View,
    private val helper: ConstraintLayout,
    private val root: FrameLayout
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        val location = IntArray(2)
        anchorView2.getLocationInWindow(location)

        val lp = helper.layoutParams as FrameLayout.LayoutParams
        // Bottom margin is the root height minus the anchor's window y minus 4dp. For example, a
        // 2000px root, an anchor at y 1800 and 4dp of 12px give 188px.
        lp.bottomMargin = root.height - location[1] - DensityUtils2.dp(4f)
        helper.layoutParams = lp
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
