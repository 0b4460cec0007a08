/*
 * Holds optional linkText and title plus a reassignable list of TitleDesc entries, all null by
 * default.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class WalletHelpText(
    val linkText: String? = null,
    val title: String? = null,
    var contents: List<TitleDesc>? = null
)
