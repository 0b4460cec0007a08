/*
 * Looks up the sixteen views a Card2Holder uses for card entry under one root view and stores them
 * directly in the holder's fields, then nulls them all in unbind. The lookups run in order, so the
 * first missing id or wrong type stops the constructor with an exception, and the fields assigned
 * before it stay set. The holder fields are only usable between construction and unbind, and
 * unbind works once.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$Card2Holder_ViewBinding` : Unbinder {
    /**
     * The root passed as source bounds every search, so an id also used in other holders' layouts,
     * such as tv_card_title, resolves to this item's own view.
     */
    private var target: PaymentMethodAdapter.Card2Holder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.Card2Holder, source: View) {
        this.target = target

        // findRequiredView returns a plain View with no type check, so the box and the three
        // dividers accept any widget class in the layout.
        target.mCardBox = Utils.findRequiredView(source, R.id.box_card, "field 'mCardBox'")
        target.mCardTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mCardTitleTv'", TextView::class.java)
        target.mCardCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_card_check, "field 'mCardCheckIv'", ImageView::class.java)
        target.mCardInfoCl = Utils.findRequiredViewAsType(source, R.id.cl_card_info, "field 'mCardInfoCl'", ConstraintLayout::class.java)
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumberEt'", EditText::class.java)
        target.mNumberHintTv = Utils.findRequiredViewAsType(source, R.id.tv_number_hint, "field 'mNumberHintTv'", TextView::class.java)
        // The date field is checked only as a TextView, so any TextView subclass, EditText
        // included, passes the cast.
        target.mDateEt = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'mDateEt'", TextView::class.java)
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText::class.java)
        target.mCodeHintTv = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'mCodeHintTv'", TextView::class.java)
        target.mNumberErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_number_error, "field 'mNumberErrorTv'", TextView::class.java)
        target.mDateErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'mDateErrorTv'", TextView::class.java)
        target.mCodeErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'mCodeErrorTv'", TextView::class.java)
        target.mNumberDivider = Utils.findRequiredView(source, R.id.divider_number, "field 'mNumberDivider'")
        target.mDateDivider = Utils.findRequiredView(source, R.id.divider_date, "field 'mDateDivider'")
        target.mCodeDivider = Utils.findRequiredView(source, R.id.divider_code, "field 'mCodeDivider'")
        target.mCodeTipIv = Utils.findRequiredViewAsType(source, R.id.iv_code_tip, "field 'mCodeTipIv'", ImageView::class.java)
    }

    override fun unbind() {
        // Clearing target before the fields means a repeat call throws instead of quietly nulling
        // them again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mCardBox = null
        target.mCardTitleTv = null
        target.mCardCheckIv = null
        target.mCardInfoCl = null
        target.mNumberEt = null
        target.mNumberHintTv = null
        target.mDateEt = null
        target.mCodeEt = null
        target.mCodeHintTv = null
        target.mNumberErrorTv = null
        target.mDateErrorTv = null
        target.mCodeErrorTv = null
        target.mNumberDivider = null
        target.mDateDivider = null
        target.mCodeDivider = null
        target.mCodeTipIv = null
    }
}
