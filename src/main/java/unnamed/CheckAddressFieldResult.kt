package unnamed

import com.brimeto.android.ui.trade.model.address.Address

/**
 * scrollPosition defaults to -1 and is mutable. Each instance gets its own new Address.
 */
data class CheckAddressFieldResult(
    var scrollPosition: Int = -1,
    val emptyObj: Address = Address()
)
