/*
 * Binds the two views of an order footer row into OrderListAdapter.FooterHolder. The constructor
 * looks up each view by id in source and assigns it, and unbind only drops the held target, so
 * unbind can be called once per binding.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

/**
 * The name follows the Outer$Inner_ViewBinding pattern and the class has a (target, View)
 * constructor, which is how ButterKnife finds the binding for this holder type by reflection.
 */
class `OrderListAdapter$FooterHolder_ViewBinding` : Unbinder {
    private var target: OrderListAdapter.FooterHolder? = null

    @UiThread
    constructor(target: OrderListAdapter.FooterHolder, source: View?) {
        this.target = target
        target.mPayInfo = Utils.findRequiredViewAsType<TextView>(
            source,
            R.id.tv_pay_info,
            "field 'mPayInfo'",
            TextView::class.java
        )
        target.mContainer = Utils.findRequiredViewAsType<LinearLayout>(
            source,
            R.id.ll_btn_container,
            "field 'mContainer'",
            LinearLayout::class.java
        )
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
