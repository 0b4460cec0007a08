/*
 * Binds the InvalidItemHeader's clear-invalid text view at construction and nulls it in unbind().
 * Because the target property is nulled, a second unbind() throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCartAdapter$InvalidItemHeader_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.InvalidItemHeader?, view: View) : Unbinder {

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTvClearInvalid = null
    }

    init {
        // Construction fails if tv_clear_invalid is absent or is not a TextView.
        target!!.mTvClearInvalid = Utils.findRequiredViewAsType(view, R.id.tv_clear_invalid, "field 'mTvClearInvalid'", TextView::class.java)
    }
}
