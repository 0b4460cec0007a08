package com.fd.mod.address.guide.contact

import android.view.View
import com.brimeto.android.util.KeyboardUtils

/** Dismisses the soft keyboard when the clicked view is tapped. */
internal object HideKeyboardOnClick : View.OnClickListener {
    /**
     * Stateless, so one instance can serve any number of views.
     */
    override fun onClick(v: View) {
        KeyboardUtils.hideKeyboard(v)
    }
}
