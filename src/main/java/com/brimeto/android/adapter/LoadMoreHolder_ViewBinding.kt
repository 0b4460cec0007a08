/*
 * Binds the label and progress bar of a load-more row to OrderListAdapter.LoadMoreHolder in the
 * constructor; unbind only clears the held target reference.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `OrderListAdapter$LoadMoreHolder_ViewBinding` : Unbinder {
    private var target: OrderListAdapter.LoadMoreHolder? = null

    @UiThread
    constructor(target: OrderListAdapter.LoadMoreHolder, source: View?) {
        this.target = target
        // Both ids must exist in the row with matching types, otherwise the lookup throws before
        // the holder can be used.
        target.mTv = Utils.findRequiredViewAsType<TextView>(source, R.id.tv, "field 'mTv'", TextView::class.java)
        target.mPb = Utils.findRequiredViewAsType<ProgressBar>(source, R.id.pb, "field 'mPb'", ProgressBar::class.java)
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
