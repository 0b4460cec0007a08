package com.fd.mod.balance.withdraw.bankinfo.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The bank form's IBAN input (WithdrawBankFormBinding.cardNumberInput). Its text goes to the form's checks as typed,
 * so nothing is inserted into it.
 */
class SpaceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
