/*
 * Keeps one address field's message and clear icon in step with its text. Android calls
 * onTextChanged before afterTextChanged, so the caller's callback runs first; then the activity
 * resets the field's message from its control. The clear icon shows only while the field has text
 * and focus.
 */
package com.fd.mod.trade

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fd.mod.address.model.AddressControlItem

class AddressFieldWatcher(
    private val onTextChanged: () -> Unit,
    private val activity: EditPickupInformationActivity,
    private val control: () -> AddressControlItem?,
    private val title: TextView,
    private val underline: View,
    private val error: TextView,
    private val editText: EditText,
    private val delete: ImageView
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // The control is fetched through the lambda on each change, so a control set loaded after
        // binding is still used.
        activity.updateFieldError(control(), title, underline, error)
        if (!TextUtils.isEmpty(s) && editText.hasFocus()) {
            delete.visibility = View.VISIBLE
        } else {
            delete.visibility = View.GONE
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
