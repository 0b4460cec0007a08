package com.brimeto.android.postnote.ui

import android.view.View

/**
 * Makes the view the submit listener disabled clickable again after the delay.
 */
internal class SubmitPostClickReEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
