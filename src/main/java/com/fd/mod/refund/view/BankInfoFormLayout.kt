/*
 * A LinearLayout that runs its onClick Runnable on single taps anywhere inside it, including taps
 * over child views. Each intercepted touch event is fed to a GestureDetector without being
 * consumed, so children still get their touches. The detector's listener calls dispatchOnClick.
 */
package com.fd.mod.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import unnamed.SingleTapListener

class BankInfoFormLayout : LinearLayout {
    private val gestureDetector: GestureDetector = GestureDetector(this.context, SingleTapListener { dispatchOnClick(this@BankInfoFormLayout) })
    var onClick: Runnable? = null
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Watching here rather than in onTouchEvent sees touches before children consume them;
        // returning the parent's default leaves interception unchanged.
        ev?.let { gestureDetector.onTouchEvent(ev) }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        fun dispatchOnClick(layout: BankInfoFormLayout) {
            // Does nothing when onClick is unset.
            layout.onClick?.run()
        }
    }
}
