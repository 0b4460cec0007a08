package unnamed

import androidx.lifecycle.ViewModel

/** The address list's state that outlives a configuration change: the checkout's address error shown on the list. */
class AddressListViewModel : ViewModel() {
    @JvmField
    var checkoutAddressError: String? = null
}
