/*
 * Makes the given view clickable again when run, ending a click lockout.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class ActionClickResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
