/*
 * Data-binding adapters that give SmsConfirmationView two-way binding on enteredCode: the setter
 * pushes values in, and the inverse adapter reads them back.
 */
package com.brimeto.android.view.smsconfirmationview

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter(value = arrayOf("onChangeListener", "enteredCodeAttrChanged"), requireAll = false)
fun setListener(view: SmsConfirmationView, listener: SmsConfirmationView.OnChangeListener?, attrChange: InverseBindingListener?) {
    // Without two-way binding the listener is set as given; otherwise it is wrapped so that
    // binding reads enteredCode back after each change.
    if (attrChange == null)
        view.onChangeListener = listener
    else
        view.onChangeListener = SmsConfirmationView.OnChangeListener { value, fromUser ->
            listener?.onCodeChange(value, fromUser)
            attrChange.onChange()
        }
}

@BindingAdapter("enteredCode")
fun setEnteredCode(view: SmsConfirmationView, newValue: String?) {
    // Null and empty count as the same code, so no assignment happens.
    if (view.enteredCode.isNullOrEmpty() && newValue.isNullOrEmpty()) return // Unnecessary call from two-way binding
    if (view.enteredCode == newValue) return // Unnecessary call from two-way binding
    // A null binding value is stored as an empty string.
    view.enteredCode = newValue ?: ""
}

@InverseBindingAdapter(attribute = "enteredCode")
fun getEnteredCode(view: SmsConfirmationView): String {
    return view.enteredCode
}
