/*
 * ViewModel that holds the current account data, null until something sets it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.fd.mod.balance.model.AccountData

class AccountHolder : ViewModel() {
    var accountData: AccountData? = null
}
