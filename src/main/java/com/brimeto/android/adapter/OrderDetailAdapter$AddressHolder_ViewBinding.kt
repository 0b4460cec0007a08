package com.brimeto.android.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

/**
 * Each field set in the constructor has a matching null in unbind, so add or remove bindings in
 * both places.
 */
class `OrderDetailAdapter$AddressHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.AddressHolder? = null

    @UiThread
    constructor(target: OrderDetailAdapter.AddressHolder, source: View?) {
        this.target = target
        target.mNameTv = Utils.c(source, R.id.tv_name, "field 'mNameTv'", TextView::class.java)
        target.mAddressTv = Utils.c(source, R.id.tv_address, "field 'mAddressTv'", TextView::class.java)
        target.mMobileTv = Utils.c(source, R.id.tv_mobile, "field 'mMobileTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second call throws, because target is set to null just below, before the fields are
        // cleared.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.mNameTv = null
        target.mAddressTv = null
        target.mMobileTv = null
    }
}
