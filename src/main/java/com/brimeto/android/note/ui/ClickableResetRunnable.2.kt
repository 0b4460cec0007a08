package com.brimeto.android.note.ui

import android.view.View

/**
 * Re-enables a view that a click listener disabled to block repeated taps.
 */
internal class ClickableResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
