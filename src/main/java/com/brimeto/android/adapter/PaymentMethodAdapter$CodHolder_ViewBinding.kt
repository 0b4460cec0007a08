/*
 * Binds a CodHolder's fee, tip, title and icon views, plus a ConstraintLayout Group, to views
 * under one root, and releases them in unbind. Every lookup is required and typed, so the
 * constructor throws if the layout lacks any of these ids or holds a different class under one.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.Group
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$CodHolder_ViewBinding` : Unbinder {
    private var target: PaymentMethodAdapter.CodHolder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.CodHolder, source: View) {
        this.target = target

        target.mCodFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee, "field 'mCodFeeTv'", TextView::class.java)
        target.mCodTipTv = Utils.findRequiredViewAsType(source, R.id.tv_cod_tip, "field 'mCodTipTv'", TextView::class.java)
        target.mCodIv = Utils.findRequiredViewAsType(source, R.id.iv_cod, "field 'mCodIv'", ImageView::class.java)
        target.mCodTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_cod_title, "field 'mCodTitleTv'", TextView::class.java)
        target.mCodIntroIv = Utils.findRequiredViewAsType(source, R.id.iv_cod_intro, "field 'mCodIntroIv'", ImageView::class.java)
        target.mCodCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_cod_check, "field 'mCodCheckIv'", ImageView::class.java)
        // The Group is bound like any other view; in ConstraintLayout a Group sets the visibility
        // of the views it references.
        target.group = Utils.findRequiredViewAsType(source, R.id.group_cod_cost, "field 'group'", Group::class.java)
    }

    override fun unbind() {
        // Unbind works once: target is cleared first, so a second call throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mCodFeeTv = null
        target.mCodTipTv = null
        target.mCodIv = null
        target.mCodTitleTv = null
        target.mCodIntroIv = null
        target.mCodCheckIv = null
        target.group = null
    }
}
