/*
 * Makes the view clickable again; LocationClickListener posts it after a delay.
 */
package com.brimeto.android.note.ui

import android.view.View

class ReenableClickRunnable(private val view: View) : Runnable {

    override fun run() {
        view.isClickable = true
    }

}
