/*
 * Describes how one form field is set up: whether it shows, whether it is forced, its input tip,
 * and its display and text types.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class BankInfoFormItemControl constructor(
    val show: Boolean = false,
    val force: Boolean = false,
    val inputTip: InputTip? = null,
    val showType: String? = "",
    val textType: String? = "",
    val tipUrl: String? = null,
) {

    /**
     * Expected values for showType and textType.
     */
    companion object {
        const val SHOW_TYPE_TEXT = "TEXT"
        const val SHOW_TYPE_LIST = "LIST"

        const val TEXT_TYPE_TEXT = "TEXT"
        const val TEXT_TYPE_NUMBER = "NUMBER"
    }
}
