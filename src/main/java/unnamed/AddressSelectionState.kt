/*
 * ViewModel holding a mutable address list and a selected id, initially -1.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.brimeto.android.ui.trade.model.address.Address

class AddressSelectionState : ViewModel() {

    val addresses = ArrayList<Address>()

    var selectedId: Long = -1
}
