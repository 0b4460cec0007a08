package com.brimeto.android.note.ui

import android.view.View

/**
 * Makes the view clickable again.
 */
class ClickableResetRunnable(private val view: View) : Runnable {
    /**
     * Ends the period during which the view ignores clicks.
     */
    override fun run() {
        view.isClickable = true
    }
}
