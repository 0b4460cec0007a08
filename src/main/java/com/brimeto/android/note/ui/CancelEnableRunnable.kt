/*
 * Posted by CancelClickListener to make view clickable again after its delay.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class CancelEnableRunnable(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }

}
