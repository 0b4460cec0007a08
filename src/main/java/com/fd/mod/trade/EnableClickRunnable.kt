/*
 * Makes a view clickable again when run, undoing a click block.
 */
package com.fd.mod.trade

import android.view.View

class EnableClickRunnable(
    private val button: View
) : Runnable {
    override fun run() {
        button.isClickable = true
    }
}
