/*
 * On each click it makes targetView unclickable and calls checkout on the activity. It then posts
 * ReenableClickRunnable to restore clickability after delayMillis.
 */
package com.fd.mod.trade

import android.view.View

/**
 * 延迟防抖点击事件
 */
class DelayedClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: CashPayActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 禁止点击
        targetView.isClickable = false
        activity.checkout()
        // 延迟恢复
        targetView.postDelayed(ReenableClickRunnable(targetView), delayMillis)
    }
}
