package com.brimeto.android.postnote.ui

import android.view.View

/**
 * Posted by the back listener, this makes its view clickable again after the delay.
 */
internal class BackClickReEnabler(
    private val clickedView: View
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
