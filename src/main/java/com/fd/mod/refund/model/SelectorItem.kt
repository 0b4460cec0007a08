/*
 * Describes one selectable option: display text, a string value, optional detail objects and
 * boolean flags, made Serializable so instances can be serialized.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SelectorItem : Serializable {
    var title: String? = null
    var titleIcon: String? = null
        /**
         * This class has no code that sets titleIcon or tipsDialog, so they stay null unless set
         * by reflection.
         */
        private set
    var desc: String? = null
    var value: String = ""
    var descList: List<TitleDesc>? = null
    var descLines: List<String>? = null
    var bankAccountInfo: BankAccountInfo? = null
    var walletHelpText: WalletHelpText? = null
    var tipsDialog: TipsDialogData? = null
        private set
    var fold = false
    var selected = false
    var cell = true
    var recommend = false
}
