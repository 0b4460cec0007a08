/*
 * Makes the view clickable again; DebouncedClickListener posts it after its delay.
 */
package com.brimeto.android.ui.home

import android.view.View

/**
 * 延时后恢复可点击状态
 */
class ReenableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
