package com.brimeto.android.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

/**
 * Sets AddressHolder's lateinit views from source; unbind drops only the link to the holder.
 */
internal class `OrderDetailAdapter$AddressHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.AddressHolder? = null

    @UiThread
    constructor(target: OrderDetailAdapter.AddressHolder, source: View?) {
        this.target = target
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView::class.java)
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView::class.java)
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second call throws, because target is set to null just below.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
