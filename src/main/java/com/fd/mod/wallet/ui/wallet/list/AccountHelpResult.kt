/*
 * Wraps an account help load as either an Error with an optional cause of any type or a Success
 * holding the help entries.
 */
package com.fd.mod.wallet.ui.wallet.list

import com.fd.mod.balance.model.AccountHelpInfo

/**
 * 描述：账户帮助信息
 */
sealed class AccountHelpResult {
    data class Error(val err: Any? = null) : AccountHelpResult()
    data class Success(val list: List<AccountHelpInfo>) : AccountHelpResult()
}
