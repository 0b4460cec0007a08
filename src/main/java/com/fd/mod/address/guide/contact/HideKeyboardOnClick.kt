package com.fd.mod.address.guide.contact

import android.view.View
import unnamed.KeyboardUtils2

/** Dismisses the soft keyboard when the clicked view is tapped. */
internal object HideKeyboardOnClick : View.OnClickListener {
    /**
     * Stateless, so one instance can serve any number of views.
     */
    override fun onClick(v: View) {
        KeyboardUtils2.hideKeyboard(v)
    }
}
