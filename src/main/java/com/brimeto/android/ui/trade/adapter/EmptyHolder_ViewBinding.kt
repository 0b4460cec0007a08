/*
 * Binds the EmptyHolder's one action text view by id at construction and clears it again in
 * unbind(), which throws if called a second time.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCartAdapter$EmptyHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.EmptyHolder?, view: View) : Unbinder {

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mActionTv = null
    }

    init {
        target!!.mActionTv = Utils.findRequiredViewAsType(view, R.id.tv_action, "field 'mActionTv'", TextView::class.java)
    }
}
