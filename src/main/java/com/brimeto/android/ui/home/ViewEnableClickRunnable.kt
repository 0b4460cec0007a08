/*
 * Makes the given view clickable again each time it is run.
 */
package com.brimeto.android.ui.home

import android.view.View

class ViewEnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
