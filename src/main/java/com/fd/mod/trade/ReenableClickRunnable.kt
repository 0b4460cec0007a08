/*
 * Makes the given view clickable again when run, undoing the disable done by DelayedClickListener.
 */
package com.fd.mod.trade

import android.view.View

/**
 * 延迟恢复可点击状态
 */
class ReenableClickRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
