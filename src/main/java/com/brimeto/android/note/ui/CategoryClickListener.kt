/*
 * On click, disables the view and opens the route resolved from the path index_cate?id=0 in the
 * fragment's context. It then posts a CategoryClickResetRunnable to re-enable the view after
 * delayMillis.
 */
package com.brimeto.android.note.ui

import android.view.View
import unnamed.RouteRegistry

internal class CategoryClickListener(private val clickView: View, private val delayMillis: Long, private val fragment: NoteDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        clickView.isClickable = false
        RouteRegistry.resolvePath("index_cate?id=0")
                .open(fragment.requireContext())
        clickView.postDelayed(CategoryClickResetRunnable(clickView), delayMillis)
    }

}
