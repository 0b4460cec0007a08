/*
 * Makes view clickable again once CommentClearClickListener's delay has passed.
 */
package com.brimeto.android.note.ui

import android.view.View

internal class CommentClearEnableRunnable(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }

}
