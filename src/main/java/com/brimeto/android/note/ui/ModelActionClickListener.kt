/*
 * On click, disables the target view, shows the fragment's loading state and has the detail view
 * model parse its query parameters, then re-enables the view after the given delay.
 */
package com.brimeto.android.note.ui

import android.view.View

class ModelActionClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val fragment: NoteDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.setClickable(false)
        fragment.showLoading()
        fragment.detailViewModel.parseQueryParams()
        // 定时重新激活按钮，防止重复点击
        targetView.postDelayed(ModelActionReenableRunnable(targetView), delayMillis)
    }

    private class ModelActionReenableRunnable(private val targetView: View) : Runnable {
        override fun run() {
            targetView.isClickable = true
        }
    }
}
