package com.brimeto.android.postnote.ui

import android.view.View

/**
 * Makes the view the reset listener disabled clickable again after the delay.
 */
internal class ResetClickReEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
