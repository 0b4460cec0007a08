package com.fd.mod.trade.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * The BLIK code field: a code of six digits. The change listener hears the code and whether it
 * is complete after each edit.
 */
class BlikCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var changeListener: ((String, Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        doAfterTextChanged { changeListener?.invoke(getCode(), isComplete()) }
    }

    fun getCode(): String = text?.toString().orEmpty()

    fun isComplete(): Boolean = getCode().length == CODE_LENGTH

    fun setOnChangeListener(listener: (String, Boolean) -> Unit) {
        changeListener = listener
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
